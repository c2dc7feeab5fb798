/*
 * Declares an empty interface with no methods for types to implement.
 */
package com.torvolia.expressad.video.dynview.n;

public interface DynViewMarker {

}
