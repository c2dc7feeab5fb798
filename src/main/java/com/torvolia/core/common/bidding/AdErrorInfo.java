/*
 * Wraps either a failure or an ad adapter, and turns the failure into readable text with a
 * caller-supplied fallback.
 */
package com.torvolia.core.common.bidding;

import android.text.TextUtils;

import com.torvolia.core.api.TUBaseAdAdapter;

public final class AdErrorInfo {
    public TUBaseAdAdapter adapter;
    private Throwable error;

    public AdErrorInfo(Throwable error) {
        this.error = error;
    }

    public AdErrorInfo(TUBaseAdAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Tries the throwable's own message, then its cause's message, then defaultMessage; empty
     * strings count as missing, and a null error or a ClassNotFoundException always yields
     * defaultMessage.
     */
    public final String getErrorMessage(String defaultMessage) {
        if (error != null && !(error instanceof ClassNotFoundException)) {
            String message = error.getMessage();
            if (!TextUtils.isEmpty(message)) {
                return message;
            }

            String cause = "";
            if (error.getCause() != null) {
                cause = error.getCause().getMessage();
            }

            if (!TextUtils.isEmpty(cause)) {
                return cause;
            }
        }
        return defaultMessage;
    }
}
