/* Stand-in for a closed AppLovin SDK internal (com.applovin.impl.sdk.network.e), a type only. */
package com.applovin.impl.sdk.network;

public class e {
}
