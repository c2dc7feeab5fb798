/* Stand-in for Google's data transport event (transport-runtime), a type only. */
package com.google.android.datatransport.runtime;

public class EventInternal {
}
