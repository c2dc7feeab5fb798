/*
 * Holds two integer limits read from the JSON keys hlp and h3c. fromJson builds an instance from a
 * string, returning null on empty or unparsable input, and toJson writes both limits back under
 * the same keys, so the two methods round-trip each other.
 */
package com.torvolia.expressad.foundation.settings;

import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import com.torvolia.core.common.bidding.JsonConvertible;

public class HelpConfig extends JsonConvertible implements Serializable {
    private static String TAG = "o";
    /**
     * json中的hlp字段
     */
    public int hlpLimit;
    /**
     * json中的h3c字段
     */
    public int h3cLimit;

    /**
     * @return the h3cLimit
     */
    private int getH3cLimit() {
        return h3cLimit;
    }

    /**
     * @param hlpLimit the hlpLimit to set
     */
    private void setHlpLimit(int hlpLimit) {
        this.hlpLimit = hlpLimit;
    }

    /**
     * @return the hlpLimit
     */
    private int getHlpLimit() {
        return hlpLimit;
    }
/**
 * 1.如果传入的json字符串为空，返回null；
 * 2.解析json字符串，解析失败时返回null；
 * 3.若包含hlp字段，则将其整数值赋给hlpLimit；
 * 4.若包含h3c字段，则将其整数值赋给h3cLimit；
 * 5.返回helpConfig对象;
 * @param json 待解析的json字符串
 * @return 解析得到的HelpConfig，失败时为null
 */
    public static HelpConfig fromJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        JSONObject object = null;
        try {
            // A malformed string throws here; the catch turns that into a null result rather than
            // an exception.
            object = new JSONObject(json);
        } catch (Throwable e) {
            e.getMessage();
            return null;
        }
        HelpConfig helpConfig = new HelpConfig();
        // A missing key leaves the field at its default 0, and optInt also yields 0 for a value
        // that is not a number, e.g. {"hlp":"x"} gives hlpLimit 0.
        if (object.has("hlp")) {
            helpConfig.hlpLimit = object.optInt("hlp");
        }
        if (object.has("h3c")) {
            helpConfig.h3cLimit = object.optInt("h3c");
        }
        return helpConfig;
    }

    /**
     * @param h3cLimit the h3cLimit to set
     */
    private void setH3cLimit(int h3cLimit) {
        this.h3cLimit = h3cLimit;
    }

    @Override
    public final JSONObject toJson() {
        JSONObject object = new JSONObject();
        try
        {
            // Both keys are always written, so an input that lacked h3c comes back out with h3c
            // set to 0.
            object.put("hlp", hlpLimit);
            object.put("h3c", h3cLimit);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

}
