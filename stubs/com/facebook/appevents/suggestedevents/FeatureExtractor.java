/* Stand-in for the Facebook SDK's suggested-events feature extractor (facebook-core): its on-device rules are not downloaded, so a view yields no dense features and its text is used as is. */
package com.facebook.appevents.suggestedevents;

import org.json.JSONObject;

public final class FeatureExtractor {
    public static float[] a(String language, JSONObject viewData) {
        return null;
    }

    public static String c(String buttonText, String activityName, String language) {
        return activityName + " | " + buttonText + " | " + language;
    }
}
