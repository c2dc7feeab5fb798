/* Stand-in for a closed AppLovin SDK internal (com.applovin.impl.k2), a type only. */
package com.applovin.impl;

public class k2 {
    public interface a_2 {
        void a(d2 item, j2 data);
    }
}
