/* Stand-in for a closed AppLovin SDK internal (com.applovin.impl.r4), a type only. */
package com.applovin.impl;

public class r4 {
}
