/*
 * Stand-in for the Facebook SDK's crash shield (com.facebook.internal.instrument.crashshield):
 * b(o) tells whether o has thrown inside a shielded block, a(o, t) records that it has, so its
 * later work is skipped.
 */
package com.facebook.internal.instrument.crashshield;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class CrashShieldHandler {
    private static final Set<Object> crashing = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    public static boolean b(Object o) {
        return crashing.contains(o);
    }

    public static void a(Object o, Throwable t) {
        if (o != null) crashing.add(o);
    }
}
