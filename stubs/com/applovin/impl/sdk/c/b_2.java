/* Stand-in for a closed AppLovin SDK internal (com.applovin.impl.sdk.c.b): a listener of a_2 values. */
package com.applovin.impl.sdk.c;

public interface b_2 {
    void a(a_2 value);
}
