package sg.bigo.ads.ad.interstitial.layout;

import android.view.View;

/**
 * Stand-in for the closed Bigo Ads SDK's click target of an icon layout: the view the clicks go to.
 */
public class ClickTarget {
    public final View view;

    public ClickTarget(View view) {
        this.view = view;
    }
}
