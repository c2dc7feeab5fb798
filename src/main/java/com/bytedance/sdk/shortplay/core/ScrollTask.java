package com.bytedance.sdk.shortplay.core;

/** Selects a position again after an ad page was inserted at it. */
final class ScrollTask implements Runnable {
    private final DetailFragment fragment;
    private final int position;

    ScrollTask(DetailFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void run() {
        DetailFragment.getViewPager(fragment).setCurrentItem(position, false);
    }
}
