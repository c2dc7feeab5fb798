/* Stand-in for Firebase Remote Config's fetch handler (firebase-config): the response of a fetch, a type only. */
package com.google.firebase.remoteconfig.internal;

public class ConfigFetchHandler {
    public static class FetchResponse {
    }
}
