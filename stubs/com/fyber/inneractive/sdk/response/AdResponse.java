package com.fyber.inneractive.sdk.response;

/**
 * Stand-in for the closed Fyber (Inneractive) SDK's ad response.
 */
public class AdResponse {
}
