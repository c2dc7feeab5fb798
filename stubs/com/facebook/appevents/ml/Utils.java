/* Stand-in for the Facebook SDK's model file utilities (com.facebook.appevents.ml.Utils), a type only. */
package com.facebook.appevents.ml;

public final class Utils {
}
