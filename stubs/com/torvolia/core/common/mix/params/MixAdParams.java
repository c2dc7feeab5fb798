package com.torvolia.core.common.mix.params;

import android.content.Context;

import com.torvolia.core.api.ITUBaseAdAdapter;
import com.torvolia.core.common.mix.banner.api.BannerCloseListener;

import java.util.Map;

/**
 * Stand-in for the closed ad SDK's parameters of a mixed (third-party) ad: context, adapter, close
 * listener and integer settings by name.
 */
public class MixAdParams {
    private final Context context;
    private final ITUBaseAdAdapter adapter;
    private final BannerCloseListener closeListener;
    private final Map<String, Integer> ints;

    public MixAdParams(Context context, ITUBaseAdAdapter adapter, BannerCloseListener closeListener, Map<String, Integer> ints) {
        this.context = context;
        this.adapter = adapter;
        this.closeListener = closeListener;
        this.ints = ints;
    }

    public Context getContext() {
        return context;
    }

    public ITUBaseAdAdapter getAdapter() {
        return adapter;
    }

    public BannerCloseListener getCloseListener() {
        return closeListener;
    }

    public int getInt(String key) {
        Integer value = ints == null ? null : ints.get(key);
        return value == null ? 0 : value;
    }
}
