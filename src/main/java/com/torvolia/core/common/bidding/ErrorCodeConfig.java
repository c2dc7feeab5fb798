/*
 * Parses a JSON object of error-code rules into a list of entries. Each top-level key is an error
 * code whose object gives a cooldown "c_t" and an optional "msg" map of message to interval.
 * Failures are caught at every level, so bad input yields fewer entries, never an exception. A
 * null input gives an empty list.
 */
package com.torvolia.core.common.bidding;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class ErrorCodeConfig {
    private final List<ErrorCodeEntry> errorEntries = new ArrayList<>();

    /**
     * Example: {"1001":{"c_t":60,"msg":{"timeout":30,"x":0}},"":{}} yields one entry with code
     * "1001", interval 60 and msgMap {timeout=30}. The empty key is skipped, and "x" is dropped
     * because its interval is not positive.
     */
    public ErrorCodeConfig(JSONObject entry) {
        if (entry != null) {
            try {
                Iterator<String> keys = entry.keys();
                while (keys.hasNext()) {
                    // The catch for each key means one malformed code is skipped without stopping
                    // the others.
                    try {
                        String code = keys.next();
                        if (!TextUtils.isEmpty(code)) {
                            JSONObject sub = entry.optJSONObject(code);
                            // Keys whose value is not a JSON object are skipped silently.
                            if (sub != null) {
                                // A missing or non-numeric "c_t" gives an interval of 0. Unlike
                                // message intervals, a code interval of 0 or less is still kept.
                                long interval = sub.optLong("c_t", 0L);
                                ErrorCodeEntry errorEntry = new ErrorCodeEntry(code, interval);

                                try {
                                    JSONObject msgObj = sub.optJSONObject("msg");
                                    if (msgObj != null) {
                                        Map<String, Long> msgMap = new HashMap<>();
                                        Iterator<String> it = msgObj.keys();
                                        while (it.hasNext()) {
                                            try {
                                                String msg = it.next();
                                                if (!TextUtils.isEmpty(msg)) {
                                                    long msgInterval = msgObj.optLong(msg, 0L);
                                                    // Only positive message intervals are stored, so a 0
                                                    // or negative value works as if the message were
                                                    // absent.
                                                    if (msgInterval > 0L) {
                                                        msgMap.put(msg, msgInterval);
                                                    }
                                                }
                                            } catch (Throwable ignored) {
                                            }
                                        }

                                        // The map is set only when non-empty, so getMsgMap returns
                                        // null for entries with no usable messages.
                                        if (!msgMap.isEmpty()) {
                                            errorEntry.setMsgMap(msgMap);
                                        }
                                    }
                                } catch (Exception exception) {
                                    exception.printStackTrace();
                                }

                                // The entry is added even when parsing "msg" failed, keeping the
                                // code-level interval.
                                this.errorEntries.add(errorEntry);
                            }
                        }
                    } catch (Throwable ignored) {
                    }
                }
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Returns the internal list itself, so changes by callers affect this config.
     */
    public final List<ErrorCodeEntry> getErrorEntries() {
        return this.errorEntries;
    }

    /**
     * One error code with its cooldown interval and an optional map of message to interval. The
     * map is null when absent.
     */
    public static final class ErrorCodeEntry {
        private final String errorCode;
        private final long errorCodeInterval;
        private Map<String, Long> msgMap;

        public ErrorCodeEntry(String errorCode, long errorCodeInterval) {
            this.errorCode = errorCode;
            this.errorCodeInterval = errorCodeInterval;
        }

        public final long getErrorCodeInterval() {
            return this.errorCodeInterval;
        }

        public final Map<String, Long> getMsgMap() {
            return this.msgMap;
        }

        public final String getErrorCode() {
            return this.errorCode;
        }

        public final void setMsgMap(Map<String, Long> map) {
            this.msgMap = map;
        }

        @Override
        public final String toString() {
            return "{errorCode='" + this.errorCode + "', errorCodeInterval=" + this.errorCodeInterval + ", msgMap=" + this.msgMap + '}';
        }
    }
}
