package com.torvolia.expressad.foundation.error;

/** Stand-in (closed ad SDK): an error code with its message. */
public class ErrorInfo {
    private final int code;
    private String message;

    public ErrorInfo(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
