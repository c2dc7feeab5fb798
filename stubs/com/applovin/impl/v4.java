/* Stand-in for a closed AppLovin SDK internal (com.applovin.impl.v4), a type only. */
package com.applovin.impl;

public class v4 {
}
