/* Stand-in for the AppsFlyer SDK's mediation-network names (closed SDK; Central's 6.13.0 lacks it). */
package com.appsflyer;

public enum MediationNetwork {
    TOPON
}
