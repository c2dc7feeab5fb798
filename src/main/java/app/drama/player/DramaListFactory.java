/*
 * Builds one of two objects for DramaListFragment on each invoke call, choosing by the index fixed
 * at construction.
 */
package app.drama.player;

import kotlin.jvm.functions.Function0;

import app.drama.dialog.DialogHolderAlt;
import app.drama.list.SortAdapter;

/**
 * Factory callback used by {@link DramaListFragment}: index 0 builds a
 * {@link SortAdapter}, any other index a {@link DialogHolderAlt}, both from
 * the fragment's context.
 */
public final class DramaListFactory implements Function0 {

    /**
     * Selects which object {@link #invoke()} builds.
     */
    public final int index;

    /**
     * The fragment whose context is used to build the adapter or holder.
     */
    public final DramaListFragment owner;

    public DramaListFactory(DramaListFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Every call creates a new object, so a caller that needs a single adapter must keep the
        // result. Any index other than 0, negatives included, gives a DialogHolderAlt.
        switch (this.index) {
            case 0:
                return new SortAdapter(this.owner.getMContext());
            default:
                return new DialogHolderAlt(this.owner.getMContext());
        }
    }
}
