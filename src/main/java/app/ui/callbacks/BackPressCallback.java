/*
 * Handles the system back press for five different screens, chosen by the kind given at
 * construction, and casts the stored activity to that screen's class. Kinds 0 and 1 send a
 * "shornee3" event tagged with "shortas" 2 or 3 and then finish the collect or history screen.
 * Kind 2 passes the press to PlayActivity.onSearchClick, kind 3 to QNPlayActivity.handleBack, and
 * every other value to SearchActivity.handleBack. The callback is created enabled, so it takes
 * over back presses as soon as it is registered.
 */
package app.ui.callbacks;

import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;

import com.sysaro.rapid.drama.show.ui.activity.CollectActivity;
import com.sysaro.rapid.drama.show.ui.activity.HistoryActivity;
import com.sysaro.rapid.drama.show.ui.activity.PlayActivity;
import com.sysaro.rapid.drama.show.ui.activity.QNPlayActivity;
import com.sysaro.rapid.drama.show.ui.activity.SearchActivity;

import app.activity.BaseActivity;

import app.events.EventParams;
import app.events.EventTracker;
import ads.core.ParamFactory;

import java.util.Map;

import kotlin.collections.CollectionsKt;

public final class BackPressCallback extends OnBackPressedCallback {
    public final int kind;
    /**
     * Must be an instance of the class that matches kind; a mismatch throws ClassCastException
     * only when back is pressed, not here.
     */
    public final BaseActivity activityRef;

    public BackPressCallback(BaseActivity activity, int kind) {
        // Enabled from the start; while enabled the dispatcher calls this instead of its default,
        // so a screen closes only where a handler calls finish itself.
        super(true);
        this.kind = kind;
        this.activityRef = activity;
    }

    private final void handleA() {
        EventParams[] events = new EventParams[1];
        Map map = ParamFactory.singletonMap("shortas", 2);
        Bundle bundle = ParamFactory.bundleInt(2, "shortas");
        // The event is sent before finish, so it goes out even though the screen closes right
        // after.
        events[0] = new EventParams("shornee3", map, bundle);
        EventTracker.sendBatch(CollectionsKt.listOf(events));
        ((CollectActivity) this.activityRef).finish();
    }

    private final void handleB() {
        EventParams[] events = new EventParams[1];
        Map map = ParamFactory.singletonMap("shortas", 3);
        Bundle bundle = ParamFactory.bundleInt(3, "shortas");
        events[0] = new EventParams("shornee3", map, bundle);
        EventTracker.sendBatch(CollectionsKt.listOf(events));
        ((HistoryActivity) this.activityRef).finish();
    }

    private final void handleC() {
        ((PlayActivity) this.activityRef).onSearchClick();
    }

    private final void handleD() {
        ((QNPlayActivity) this.activityRef).handleBack();
    }

    private final void handleE() {
        ((SearchActivity) this.activityRef).handleBack();
    }

    @Override
    public final void handleOnBackPressed() {
        switch (this.kind) {
            case 0:
                handleA();
                break;
            case 1:
                handleB();
                break;
            case 2:
                handleC();
                break;
            case 3:
                handleD();
                break;
            // Any kind above 3, or a negative one, lands here and needs a SearchActivity.
            default:
                handleE();
                break;
        }
    }
}
