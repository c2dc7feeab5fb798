package com.torvolia.expressad.foundation.errors;

import com.torvolia.expressad.foundation.error.ErrorInfo;

/** Stand-in (closed ad SDK): the express SDK's ad error (the loaders' 88xxxx codes). */
public class AdError extends ErrorInfo {
    public AdError(int code) {
        super(code);
    }
}
