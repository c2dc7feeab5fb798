/* Stand-in for the Facebook SDK's app events manager start callback (facebook-core), which waits for the app settings; they are not fetched here. */
package com.facebook.appevents;

public final class AppEventsManager$start$1 {
}
