package sg.bigo.ads.common.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the closed Bigo Ads SDK's layout inflater helper.
 */
public final class LayoutInflaterUtils {
    private LayoutInflaterUtils() {
    }

    public static View inflate(Context context, int layoutId, ViewGroup parent, boolean attach) {
        return LayoutInflater.from(context).inflate(layoutId, parent, attach);
    }
}
