/*
 * Lifecycle of one measurement session: register views and friendly views, start it, finish it,
 * and reach its ad and media event reporters.
 */
package com.torvolia.basead.measure;

import android.view.View;

import java.util.List;

public interface AdSessionHandler {
    void finish();

    void addFriendlyViews(List<View> list);

    void start();

    void registerAdView(View adView);

    void removeAdView(View adView);

    MediaEventsApi getVideoEvents();

    AdEventsApi getAdEvents();
}
