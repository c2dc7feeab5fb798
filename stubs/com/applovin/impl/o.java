/* Stand-in for a closed AppLovin SDK internal (com.applovin.impl.o): the ad service is not rebuilt, so the call does nothing. */
package com.applovin.impl;

import com.applovin.impl.sdk.j_2;
import java.util.List;

public class o {
    public static void a(o owner, List<?> values, j_2 sdk, d2 item, j2 data) {
    }
}
