/*
 * Describes a reward as a name and an amount, and resolves rewards by id. findReward looks the id
 * up in the rewards map held by SettingManager's settings and falls back to a one-unit "Virtual
 * Item". parseReward and parseRewards build rewards from JSON, and parseRewards keys each reward
 * by its item's id.
 */
package com.torvolia.expressad.videocommon.reward;

import com.torvolia.expressad.videocommon.setting.SettingManager;
import com.torvolia.expressad.videocommon.setting.Settings;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Reward {
    private String name;
    private int amount;

    public Reward(String name, int amount) {
        this.name = name;
        this.amount = amount;
    }

    /**
     * An empty id, or an id absent from settings, yields the default reward; only an exception
     * thrown while reading settings leaves the result null.
     */
    public static Reward findReward(String rewardId) {
        Reward reward = null;

        try {
            Settings settings = SettingManager.getInstance().getSettings();
            if (TextUtils.isEmpty(rewardId)) {
                reward = defaultReward();
            } else if (settings != null && settings.getRewards() != null) {
                reward = (Reward) settings.getRewards().get(rewardId);
            }

            if (reward == null) {
                reward = defaultReward();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return reward;
    }

    private static Reward defaultReward() {
        return new Reward("Virtual Item", 1);
    }

    /**
     * Missing fields give an empty name and an amount of 0, and null input returns null.
     */
    public static Reward parseReward(JSONObject data) {
        if (data != null) {
            try {


                String name = data.optString("name");
                int amount = data.optInt("amount");
                String id = data.optString("id");

                return new Reward(name, amount);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Returns null for a null or empty array, and also when any entry is not a JSON object,
     * because that null item throws and the whole map is dropped. Repeated ids keep the last
     * entry: two items with id "a" and amounts 1 then 5 leave amount 5.
     */
    public static Map<String, Reward> parseRewards(JSONArray data) {
        if (data != null && data.length() > 0) {
            try {
                Map<String, Reward> map = new HashMap();

                for (int i = 0; i < data.length(); ++i) {
                    JSONObject item = data.optJSONObject(i);


                    String name = item.optString("name");
                    int amount = item.optInt("amount");
                    String id = item.optString("id");

                    Reward reward = new Reward(name, amount);
                    map.put(id, reward);
                }

                return map;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    public final int getAmount() {
        return amount;
    }

    public final String getName() {
        return name;
    }

    public final void setAmount(int amount) {
        this.amount = amount;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public String toString() {
        return "Reward{name='" + this.name + '\'' + ", amount=" + this.amount + '}';
    }
}
