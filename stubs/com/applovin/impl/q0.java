/* Stand-in for a closed AppLovin SDK internal (com.applovin.impl.q0), a type only. */
package com.applovin.impl;

public class q0 {
}
