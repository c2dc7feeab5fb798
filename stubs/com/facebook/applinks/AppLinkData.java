/* Stand-in for the Facebook SDK's deferred app link data (facebook-applinks), a type only. */
package com.facebook.applinks;

public class AppLinkData {
    public interface CompletionHandler {
    }
}
