/*
 * Tracks request limits for each ad source that back off after certain failures. process creates a
 * copy-on-write list on first use and looks up the entry for the source. A failure whose error
 * info matches a keyword adds an entry or doubles its interval. Success, or a failure with no
 * matching keyword, drops the entry. Every call then writes the list into the config as local
 * filters.
 */
package com.torvolia.core.common.ooo.cache;

import android.text.TextUtils;

import com.torvolia.core.common.bidding.AdSourceFilterEntity;
import com.torvolia.core.common.bidding.RequestConfig3;
import com.torvolia.core.common.bidding.RuleConfig;
import com.torvolia.core.common.bidding.RuleSource;
import com.torvolia.core.common.filter.source.FilterConst;
import com.torvolia.core.common.keyword.match.KeywordMatcher;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BackoffTracker {

    private static final String TAG = "n";
    /**
     * The first limit interval is 30 seconds; repeated matched failures grow it up to one hour.
     */
    private static final long DEFAULT_INTERVAL = 30 * 1000L;
    private static final long MAX_INTERVAL = 60 * 60 * 1000L;
    /**
     * Volatile so the double-checked lazy creation in process publishes the list safely to other
     * threads.
     */
    private volatile List<AdSourceFilterEntity> entries;

    private static AdSourceFilterEntity find(String sourceId, List<AdSourceFilterEntity> entries) {
        if (entries == null || entries.isEmpty()) return null;
        for (AdSourceFilterEntity entity : entries) {
            // The first entry with that id is returned; each stored entry must have a non-null
            // source id.
            if (entity.getAdSourceId().equals(sourceId)) return entity;
        }
        return null;
    }

    private static void remove(AdSourceFilterEntity entity, List<AdSourceFilterEntity> entries) {
        if (entity == null || entries == null) return;
        entries.remove(entity);
    }

    // Adds a new limit entry, or doubles the interval of an existing one up to the maximum.
    private static void refresh(String source, AdSourceFilterEntity filter, List<AdSourceFilterEntity> filterList) {
        if (filter == null) {
            filter = AdSourceFilterEntity.create(source, FilterConst.Reason.REQUEST_LIMIT);
            filter.setReqLimitIntervalTime(DEFAULT_INTERVAL);
            if (filterList != null) {
                filterList.add(filter);
            }
            return;
        }
        long l = filter.getReqLimitIntervalTime();
        // A stored interval of 0 or less restarts at 30 s; otherwise it doubles: 30, 60, 120, 240,
        // 480, 960, 1920, then 3840, which is capped at 3600 s.
        l = l > 0 ? 2 * l : DEFAULT_INTERVAL;
        filter.setReqLimitIntervalTime(l >= MAX_INTERVAL ? MAX_INTERVAL : l);
    }

    public void clear() {
        // Empties the list but keeps the same instance, so later process calls reuse it.
        if (entries != null) {
            entries.clear();
        }
    }

    public void process(RuleSource source, RequestConfig3 rc, RuleConfig config) {
        // Checked again under the lock so that two first calls do not each create a list.
        if (entries == null) {
            synchronized (this) {
                if (entries == null) {
                    entries = new CopyOnWriteArrayList<>();
                }
            }
        }
        String id = source.getAdSourceId();
        int state = source.getStatus();
        AdSourceFilterEntity f = find(id, entries);
        // A success removes any backoff for the source.
        if (state == FilterConst.Status.SUCCESS) {
            remove(f, entries);
            config.setLocalFilters(entries);
        } else if (state == FilterConst.Status.FAILED) {
            // The keyword is matched against this network's request config; an empty result means
            // the failure is not one that backs off.
            String keyword = KeywordMatcher.matchKeyword(source.getErrorInfo(), rc);
            source.setMatchedKeyword(keyword);
            if (!TextUtils.isEmpty(keyword)) {
                refresh(id, f, entries);
                config.setLocalFilters(entries);
            } else {
                remove(f, entries);
                config.setLocalFilters(entries);
            }
        } else {
            // Other statuses leave the entries unchanged but still publish them.
            config.setLocalFilters(entries);
        }
    }
}
