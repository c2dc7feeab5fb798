package com.torvolia.expressad.splash.render;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.torvolia.expressad.foundation.settings.AdUnitInfo;
import com.torvolia.expressad.splash.view.TUSplashView;
import com.torvolia.expressad.splash.view.TUSplashWebview;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

/** The splash page is loaded once per request: a loaded page for the same request is reused. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SplashRenderReuseTest {

    private static WebViewRenderManager.RenderParams params(String requestId, String page) {
        AdUnitInfo campaign = new AdUnitInfo();
        campaign.requestId = requestId;
        WebViewRenderManager.RenderParams params = new WebViewRenderManager.RenderParams();
        params.setCampaign(campaign);
        params.setUrl("file:///splash/" + page + ".html");
        params.setCountdownSeconds(5);
        return params;
    }

    @Test
    public void samePageIsReusedOnceLoadedAndANewRequestReloads() {
        List<String> events = new ArrayList<>();
        WebViewRenderManager.RenderCallback callback = new WebViewRenderManager.RenderCallback() {
            @Override public void onPageLoaded() { events.add("loaded"); }
            @Override public void onReadyState(int state) { events.add("ready " + state); }
            @Override public void onError(String message) { events.add("error " + message); }
        };
        TUSplashView view = new TUSplashView(ApplicationProvider.getApplicationContext());
        TUSplashWebview webview = view.getSplashWebview();
        ShadowWebView shadow = shadowOf(webview);
        WebViewRenderManager manager = new WebViewRenderManager((byte) 0);

        manager.render(view, params("r1", "first"), callback);
        assertEquals("file:///splash/first.html", shadow.getLastLoadedUrl());
        shadow.getWebViewClient().onPageFinished(webview, "file:///splash/first.html");

        manager.render(view, params("r1", "again"), callback);
        assertEquals("file:///splash/first.html", shadow.getLastLoadedUrl());
        manager.render(view, params("r2", "next"), callback);
        assertEquals("file:///splash/next.html", shadow.getLastLoadedUrl());
        assertEquals(List.of("loaded", "ready 1"), events);
    }
}
