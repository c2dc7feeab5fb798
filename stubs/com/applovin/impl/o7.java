/* Stand-in for a closed AppLovin SDK internal (com.applovin.impl.o7): an entry ordered by its priority. */
package com.applovin.impl;

public class o7 {
    public int priority;
}
