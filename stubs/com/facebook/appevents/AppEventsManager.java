/* Stand-in for the Facebook SDK's app events manager (facebook-core), a type only. */
package com.facebook.appevents;

public final class AppEventsManager {
}
