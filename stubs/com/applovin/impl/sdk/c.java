/* Stand-in for a closed AppLovin SDK internal (com.applovin.impl.sdk.c): the ad service is not rebuilt, so the call does nothing. */
package com.applovin.impl.sdk;

import java.io.File;

public class c {
    public static void b(c owner, File file, c_2 request, a_2 value) {
    }

    /* A value handed to listeners of type b_2. */
    public static class a_2 {
    }

    public interface b_2 {
        void a(a_2 value);
    }

    public static class c_2 {
    }
}
