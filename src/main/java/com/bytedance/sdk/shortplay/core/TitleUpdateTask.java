package com.bytedance.sdk.shortplay.core;

import com.sysaro.rapid.drama.show.R;

/** Sets the page's top title to the episode's number once the title view is laid out. */
final class TitleUpdateTask implements Runnable {
    private final DetailFragment fragment;
    private final PlayData playData;

    TitleUpdateTask(DetailFragment fragment, PlayData playData) {
        this.fragment = fragment;
        this.playData = playData;
    }

    @Override
    public void run() {
        if (fragment.isAdded()) {
            DetailFragment.getTitleView(fragment).setText(
                    fragment.getString(R.string.lib_ss_pl_title_format, playData.episode.index));
        }
    }
}
