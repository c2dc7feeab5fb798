package app.drama.list;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.sysaro.rapid.drama.show.data.QNFlowData;

import java.util.ArrayList;

public final class HistoryFragmentAdapter extends FragmentStateAdapter {
    public HistoryFragmentAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    /**
     * Set this list before attaching the adapter, because getItemCount dereferences it. A
     * non-QNFlowData entry fails in e.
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
