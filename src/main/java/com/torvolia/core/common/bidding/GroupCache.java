/*
 * Cache keyed by a string. It holds a map from name to count and a map from name to a list of
 * named counts. Both maps are null until set through their setters and are stored by reference, so
 * callers share them. The key is fixed at construction.
 */
package com.torvolia.core.common.bidding;

import java.util.List;
import java.util.Map;

public class GroupCache {
    private final String key;
    private Map<String, Integer> countMap;
    private Map<String, List<NamedCount>> groupMap;

    public GroupCache(String key) {
        this.key = key;
    }

    private final String getKey() {
        return key;
    }

    public final Map<String, Integer> getCountMap() {
        return countMap;
    }

    public final void setCountMap(Map<String, Integer> countMap) {
        this.countMap = countMap;
    }

    public final Map<String, List<NamedCount>> getGroupMap() {
        return groupMap;
    }

    public final void setGroupMap(Map<String, List<NamedCount>> groupMap) {
        this.groupMap = groupMap;
    }

    /**
     * Immutable pair of a name and a count, used as the list element in the group map.
     */
    public static final class NamedCount {
        private final int count;
        private final String name;

        public NamedCount(String name, int count) {
            this.name = name;
            this.count = count;
        }

        public final int getCount() {
            return count;
        }

        public final String getName() {
            return name;
        }
    }
}
