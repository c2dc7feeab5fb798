/* Stand-in for a closed AppLovin SDK internal (com.applovin.impl.n7): orders entries by priority, nulls first. */
package com.applovin.impl;

public class n7 {
    public static int b(o7 first, o7 second) {
        if (first == null || second == null) return first == second ? 0 : first == null ? -1 : 1;
        return Integer.compare(first.priority, second.priority);
    }
}
