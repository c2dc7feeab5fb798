package com.torvolia.expressad.video.dynview.loader;

import android.content.Context;

import com.torvolia.expressad.foundation.settings.AdUnitInfo;
import com.torvolia.expressad.video.dynview.DynViewConfig;
import com.torvolia.expressad.video.dynview.DynViewHolder;
import com.torvolia.expressad.video.dynview.n.DynViewAd;
import com.torvolia.expressad.video.dynview.om.ViewBinder;

import java.util.List;
import java.util.Map;

/**
 * Stand-in (closed ad SDK): builds a dynamic template and hands it to the binder. The closed
 * template inflater is not rebuilt: the template is the config's root view, and each offer is
 * bound as an ad.
 */
public class DynViewLoader {
    public DynViewLoader(Context context, List<AdUnitInfo> offers, ViewBinder binder, Map<String, Object> extra) {
        if (binder != null && offers != null) {
            for (AdUnitInfo offer : offers) {
                binder.bindAd(new DynViewAd(offer));
            }
        }
    }

    public DynViewLoader(DynViewConfig config, ViewBinder binder, Map<String, Object> extra) {
        if (binder != null && config != null) {
            DynViewHolder holder = new DynViewHolder();
            holder.setView(config.getRootView());
            binder.bindTemplate(holder);
        }
    }
}
