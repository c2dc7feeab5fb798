/*
 * Stand-in for the Facebook SDK's on-device event model (com.facebook.appevents.ml.Model): holds
 * its weights by name; n maps the names stored in a model file to the names the model uses.
 */
package com.facebook.appevents.ml;

import java.util.HashMap;
import java.util.Map;

public class Model {
    public static final Map<String, String> n = new HashMap<>();

    public final Map<String, MTensor> weights;

    public Model(Map<String, MTensor> weights) {
        this.weights = weights;
    }
}
