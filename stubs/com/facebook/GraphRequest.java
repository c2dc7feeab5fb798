/* Stand-in for the Facebook SDK's graph request (facebook-core): a POST of parameters to a graph path; the graph server is not rebuilt. */
package com.facebook;

import org.json.JSONObject;

public class GraphRequest {
    public final String graphPath;
    public final JSONObject parameters;
    public final Callback callback;

    GraphRequest(String graphPath, JSONObject parameters, Callback callback) {
        this.graphPath = graphPath;
        this.parameters = parameters;
        this.callback = callback;
    }

    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    public static final class Companion {
        public static GraphRequest h(Object accessToken, String graphPath, JSONObject parameters, Callback callback) {
            return new GraphRequest(graphPath, parameters, callback);
        }
    }
}
