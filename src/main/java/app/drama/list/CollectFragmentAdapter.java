package app.drama.list;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.sysaro.rapid.drama.show.data.QNFlowData;

import java.util.ArrayList;

public final class CollectFragmentAdapter extends FragmentStateAdapter {
    public CollectFragmentAdapter(Fragment fragment) {
        super(fragment);
    }

    /**
     * This must be assigned before the pager calls getItemCount, and every entry must be a
     * QNFlowData.
     */
    public ArrayList pages;

    @Override
    public final Fragment e(int position) {
        return ((QNFlowData) pages.get(position)).getFragment();
    }

    @Override
    public final int getItemCount() {
        return pages.size();
    }
}
