/*
 * Callback contract for reporting events: one method receives a timed report with its ReportInfo,
 * the other a plain event.
 */
package com.bytedance.sdk.component.event.listener;

import com.bytedance.sdk.component.event.stats.ReportInfo;

import org.json.JSONObject;

public interface EventListener {
    void onTimedEvent(ReportInfo reportInfo, String businessName, String url, JSONObject reportJson, long l);

    void onEvent(String businessName, String url, JSONObject routeTag);
}
