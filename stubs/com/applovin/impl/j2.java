/* Stand-in for a closed AppLovin SDK internal (com.applovin.impl.j2), a type only. */
package com.applovin.impl;

public class j2 {
}
