/*
 * A serializable data holder for one ad response entry, filled through setters and turned into a
 * JSON object by toJson. Its fields carry text, links, counts and flags, but only some of them
 * have public getters. The finished flag can only be set to true, through markFinished. The status
 * constants are not used by the class itself.
 */
package com.torvolia.expressad.model;

import com.torvolia.core.common.bidding.JsonConvertible;

import java.io.Serializable;

public final class AdResponseModel extends JsonConvertible implements Serializable {
    public static final int STATUS_IDLE = 1;
    public static final int STATUS_READY = 2;
    public static final int STATUS_LOADING = 3;
    public static final int STATUS_FAILED = 4;

    /**
     * A fixed serial version keeps serialized instances readable as long as this value is
     * unchanged.
     */
    private static final long serialVersionUID = 1L;

    private String description;
    private int sourceType;
    private String url;

    private boolean enabled;

    private int count;

    private String title;
    private String summary;
    private String name;

    /**
     * Starts false and has no reset, so once markFinished runs the flag stays true for this
     * instance.
     */
    private boolean finished;

    private boolean hidden;
    private int size;

    private String iconUrl;

    private boolean isFinished() {
        return this.finished;
    }

    private String getDescription() {
        return this.description;
    }

    private int getSourceType() {
        return this.sourceType;
    }

    private void setDescription(String description) {
        this.description = description;
    }

    public final void markFinished() {
        this.finished = true;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public final void setSummary(String summary) {
        this.summary = summary;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getCount() {
        return this.count;
    }

    public final void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final int getSize() {
        return this.size;
    }

    public final void setSize(int size) {
        this.size = size;
    }

    public final void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public final void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public final String getIconUrl() {
        return this.iconUrl;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getUrl() {
        return this.url;
    }

    public final boolean isHidden() {
        return this.hidden;
    }

    public final String getSummary() {
        return this.summary;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    /**
     * Builds a new object on each call with the keys url, name, title, summary, icon_url,
     * source_type, count, enabled, hidden and finished; description and size are left out. A null
     * string field leaves its key absent, because JSONObject.put removes the mapping when given
     * null. Any JSONException is swallowed and whatever was added up to that point is returned.
     */
    @Override
    public final org.json.JSONObject toJson() {
        org.json.JSONObject json = new org.json.JSONObject();
        try {
            json.put("url", url).put("name", name).put("title", title).put("summary", summary)
                    .put("icon_url", iconUrl).put("source_type", sourceType).put("count", count)
                    .put("enabled", enabled).put("hidden", hidden).put("finished", finished);
        } catch (org.json.JSONException ignored) {
        }
        return json;
    }
}
