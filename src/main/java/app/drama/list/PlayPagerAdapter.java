package app.drama.list;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.sysaro.rapid.drama.show.data.QNPlayData;

import java.util.ArrayList;

public final class PlayPagerAdapter extends FragmentStateAdapter {
    public PlayPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    /**
     * A null list makes getItemCount throw. Each entry must be a QNPlayData, whose fragment
     * becomes the page at that index.
     */
    public ArrayList pages;

    @Override
    public final Fragment e(int position) {
        return ((QNPlayData) pages.get(position)).getFragment();
    }

    @Override
    public final int getItemCount() {
        return pages.size();
    }
}
