/* Stand-in for a closed AppLovin SDK internal (com.applovin.impl.sdk.network.d), a type only. */
package com.applovin.impl.sdk.network;

public class d_2 {
}
