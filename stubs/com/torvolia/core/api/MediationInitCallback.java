/* Stand-in for a closed ad mediation SDK type (com.torvolia.core.api): told whether a network SDK started. */
package com.torvolia.core.api;

public interface MediationInitCallback {
    void onSuccess();

    void onFail(String message);
}
