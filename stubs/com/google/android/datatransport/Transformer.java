/* Stand-in for Google's data transport Transformer (transport-api): turns an event into its payload. */
package com.google.android.datatransport;

public interface Transformer<T, U> {
    U apply(T input);
}
