package app.ui.callbacks;

import android.os.Bundle;
import android.view.View;

import com.sysaro.rapid.drama.show.ui.activity.LanguageActivity;

import java.util.Map;

import kotlin.collections.CollectionsKt;

import app.events.EventParams;
import app.events.EventTracker;
import ads.core.ParamFactory;

public final class LanguageClickListener implements View.OnClickListener {
    public final int action;
    public final LanguageActivity activity;

    public LanguageClickListener(LanguageActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LanguageActivity instance = this.activity;
        switch (this.action) {
            case 0:
                EventParams[] events = new EventParams[1];
                Map map = ParamFactory.toMap("shortas", 4);
                Bundle bundle = ParamFactory.toBundle(4, "shortas");
                events[0] = new EventParams("shornee3", map, bundle);
                EventTracker.sendBatch(CollectionsKt.listOf(events));
                instance.finish();
                break;
            default:
                instance.saveSelectedLanguage();
                break;
        }
    }
}
