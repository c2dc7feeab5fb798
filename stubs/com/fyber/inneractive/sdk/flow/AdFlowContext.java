package com.fyber.inneractive.sdk.flow;

import com.fyber.inneractive.sdk.external.InneractiveAdRequest;
import com.fyber.inneractive.sdk.response.AdResponse;

/**
 * Stand-in for the closed Fyber (Inneractive) SDK's ad flow context: the request and its response.
 */
public class AdFlowContext {
    public InneractiveAdRequest request;
    private AdResponse response;

    public AdResponse getResponse() {
        return response;
    }
}
