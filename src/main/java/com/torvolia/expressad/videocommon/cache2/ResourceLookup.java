/*
 * Wraps two key lookups, one on the instance held by ResourceIndex.Holder and one on the
 * ResourceStore singleton, so that any exception thrown while looking up becomes a null result for
 * the caller.
 */
package com.torvolia.expressad.videocommon.cache2;

public final class ResourceLookup {
    private static String queryPrimary(String key) {
        try {
            return ResourceIndex.Holder.instance.lookup(key);
        } catch (Exception exception) {
            return null;
        }
    }

    private static String queryConfig(String key) {
        try {
            return ResourceStore.getInstance().lookup(key);
        } catch (Exception exception) {
            return null;
        }
    }
}
