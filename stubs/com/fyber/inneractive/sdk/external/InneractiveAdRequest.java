package com.fyber.inneractive.sdk.external;

/**
 * Stand-in for the closed Fyber (Inneractive) SDK's ad request.
 */
public class InneractiveAdRequest {
}
