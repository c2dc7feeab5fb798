/*
 * Declares one callback receiving loaded data as a string-keyed map.
 */
package com.torvolia.expressad.video.dynview.om;

import java.util.Map;

public interface DataCallback {
   void onDataLoaded(Map<String, Object> data);
}
