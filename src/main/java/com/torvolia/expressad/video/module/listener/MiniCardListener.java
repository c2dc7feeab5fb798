/*
 * Adjusts events from a mini card view before forwarding them to BaseClickListener. Event 103 is
 * forwarded as 107, and events 101 and 102 are not forwarded. Event 100 also shows the card's web
 * view and reapplies the view's current configuration before it is forwarded.
 */
package com.torvolia.expressad.video.module.listener;

import com.torvolia.expressad.video.module.TUClickMiniCardView;
import com.torvolia.expressad.video.module.event.VideoEventListener;

public final class MiniCardListener extends BaseClickListener {

    private TUClickMiniCardView miniCardView;

    public MiniCardListener(TUClickMiniCardView miniCardView,
                            VideoEventListener listener) {
        super(listener);
        this.miniCardView = miniCardView;
    }

    @Override
    public final void onEvent(int event, Object obj) {
        boolean setNotifyListener = false;
        switch (event) {
            case 103:
                event = 107;
                break;
            case 101:
            case 102:
                setNotifyListener = true;
                break;
            case 100:
                if (miniCardView != null) {
                    miniCardView.webviewshow();
                    miniCardView.onSelfConfigurationChanged(miniCardView.getResources().getConfiguration());
                }
                break;
        }
        // Every event that is not flagged, including any number not listed above, reaches the
        // parent under its possibly remapped number.
        if (!setNotifyListener) {
            super.onEvent(event, obj);
        }

    }

}
