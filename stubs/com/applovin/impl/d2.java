/* Stand-in for a closed AppLovin SDK internal (com.applovin.impl.d2), a type only. */
package com.applovin.impl;

public class d2 {
}
