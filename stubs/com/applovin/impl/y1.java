/* Stand-in for a closed AppLovin SDK internal (com.applovin.impl.y1), a type only. */
package com.applovin.impl;

public class y1 {
}
