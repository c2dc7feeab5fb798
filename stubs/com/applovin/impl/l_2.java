/* Stand-in for a closed AppLovin SDK internal (com.applovin.impl.l), a type only. */
package com.applovin.impl;

public class l_2 {
}
