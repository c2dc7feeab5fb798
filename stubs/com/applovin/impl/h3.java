/* Stand-in for a closed AppLovin SDK internal (com.applovin.impl.h3): the function type it takes (a_2). */
package com.applovin.impl;

public class h3 {
    public interface a_2 {
        Object a(Object input);
    }
}
