/* Stand-in for Google's data transport context (transport-runtime), a type only. */
package com.google.android.datatransport.runtime;

public class TransportContext {
}
