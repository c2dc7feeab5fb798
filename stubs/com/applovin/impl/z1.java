/* Stand-in for a closed AppLovin SDK internal (com.applovin.impl.z1): the ad service is not rebuilt, so the call does nothing. */
package com.applovin.impl;

import java.util.List;
import org.json.JSONObject;

public class z1 {
    public static void b(z1 owner, y1 value, List<?> values) {
    }

    public static void a(z1 owner, String key, y1 value, JSONObject json) {
    }
}
