/*
 * Holds one reward rule: a numeric id, a timeout and an optional AppPlacement. parseList turns a
 * JSON array into rules in array order and hands each nested "params" object to
 * AppPlacement.parse.
 */
package com.torvolia.expressad.videocommon.reward;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RewardRule {
    private int id;
    private int timeout;
    private AppPlacement params;

    public RewardRule(int ruleId, int time, AppPlacement ap) {
        id = ruleId;
        timeout = time;
        params = ap;
    }

    public final int getId() {
        return id;
    }

    private void setId(int ruleId) {
        id = ruleId;
    }

    public final int getTimeout() {
        return timeout;
    }

    private void setTimeout(int time) {
        timeout = time;
    }

    private AppPlacement getParams() {
        return params;
    }

    private void setParams(AppPlacement ap) {
        params = ap;
    }

    /**
     * Null or empty input returns null. A missing id or timeout becomes 0, and a missing params
     * object leaves the placement null. For a non-object entry optJSONObject returns null and the
     * next read throws, so the whole list is discarded as null rather than that entry being
     * skipped.
     */
    public static List<RewardRule> parseList(JSONArray data) {
        if (data != null && data.length() > 0) {
            try {
                List<RewardRule> res = new ArrayList();

                for (int i = 0; i < data.length(); ++i) {
                    JSONObject item = data.optJSONObject(i);
                    int id = item.optInt("id");
                    int timeout = item.optInt("timeout");
                    JSONObject paramsJson = item.optJSONObject("params");
                    AppPlacement app = null;
                    if (paramsJson != null) {
                        app = AppPlacement.parse(paramsJson);
                    }

                    RewardRule rule = new RewardRule(id, timeout, app);
                    res.add(rule);
                }

                return res;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return null;
    }
}
