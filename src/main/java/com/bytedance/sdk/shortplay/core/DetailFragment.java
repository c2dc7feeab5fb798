/*
 * Hosts a vertical pager of episode and ad items for one short play. The host must call setData
 * before the view is created; onCreateView then builds a FeedAdapter and a page-change callback.
 * Each settled page change goes through onPageChanged, which stops the old item, starts the new
 * one, updates the title, and prepares or inserts draw ads between episodes. Episode data is
 * requested in windows by requestPreload, which tracks in-flight indexes in loadingIndexes and
 * returns results on the main thread through FeedLoadCallback, appendData and dispatchFail. Player
 * events are forwarded to the host listener and drive an idle timer that switches immersive mode,
 * while host calls such as play, seek, mute and speed act on the adapter's active holder.
 */
package com.bytedance.sdk.shortplay.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.bytedance.sdk.shortplay.DefaultDetailListener;
import com.bytedance.sdk.shortplay.api.EpisodeData;
import com.bytedance.sdk.shortplay.api.PSSDK;
import com.bytedance.sdk.shortplay.api.ShortPlay;
import com.bytedance.sdk.shortplay.api.ShortPlayFragment;
import com.bytedance.sdk.shortplay.core.feed.AdPlaceholderItem;
import com.bytedance.sdk.shortplay.core.feed.DetailCallbacks;
import com.bytedance.sdk.shortplay.core.feed.FeedAdapter;
import com.bytedance.sdk.shortplay.core.feed.FeedItem;
import com.bytedance.sdk.shortplay.core.feed.FeedViewHolder;
import com.bytedance.sdk.shortplay.core.feed.VideoFeedItem;
import com.bytedance.sdk.shortplay.strategy.RemoteSettings;
import com.sysaro.rapid.drama.show.R;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.TTVideoEngine;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class DetailFragment extends ShortPlayFragment implements Handler.Callback,
        DetailCallbacks {

    /**
     * Static, so the value set by the last setResolution task of any instance is what all
     * instances see.
     */
    public static Resolution currentResolution;

    /**
     * Random per-instance id, sent with scroll events and returned by getInstanceId.
     */
    final String instanceId;
    /**
     * Handler message that fires enterImmersive after detailConfig.idleTimeMs of playback; it is
     * removed on pause, on any non-playing state and on immersive exit.
     */
    private static final int MSG_FOR_IDLE_OK = 1;

    @Nullable
    private PSSDK.DetailPageConfig detailConfig;
    private ShortPlay shortPlay;
    /**
     * Episode indexes the listener allowed or that were unlocked through showUnlockAd; caching
     * them means isNeedBlock asks the listener at most once per allowed index.
     */
    private final Set<Integer> unlockedIndexes = new HashSet<>();
    private PSSDK.ShortPlayDetailPageListener detailListener;
    @Nullable
    FeedAdapter feedAdapter;
    private TextView titleView;
    private View closeButton;
    /**
     * True when text keys 1, 2 and 3 are all hidden (set in setData); it blocks both the idle
     * timer and exitImmersive.
     */
    private boolean titleHidden;
    /**
     * Bound to the main looper with this fragment as callback, so handleMessage runs on the UI
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), this);
    private boolean immersive;
    // set once the host calls requestStartImmersiveMode or requestStopImmersiveMode
    private boolean userRequestedImmersive;
    /**
     * Set in onResume and cleared in onPause; it gates enterImmersive and unlock forwarding and is
     * what isActive reports.
     */
    private boolean resumed;
    /**
     * Once the episode at pendingPlayIndex reports playing state 1 this turns true, after which
     * getStartTimeSeconds returns 0 for every episode until a new startPlayIndexAt call.
     */
    private boolean startPlayConsumed;
    private int pendingPlayIndex;
    private FrameLayout bottomViewContainer;
    /**
     * Ensures the control-view event is reported at most once per fragment.
     */
    private boolean controlViewsReported;
    private boolean muted;

    /**
     * Set in onResume and cleared in onDestroy only if it still points at the instance being
     * destroyed, so a newer instance is not unregistered.
     */
    private static WeakReference<DetailFragment> currentInstance;

    /**
     * Episode indexes after which a draw ad may be placed, filled by setData; an index is removed
     * once its ad view has been inserted.
     */
    private final HashSet<Integer> adIndexes = new HashSet<>();
    /**
     * Indexes for which onPrepareAd was already called, so each ad slot is prepared at most once.
     */
    private final HashSet<Integer> adPreparedIndexes = new HashSet<>();
    @Nullable
    private PSSDK.DrawAdProvider drawAdProvider;
    /**
     * Placeholder items keyed by episode index, reused if a slot is filled again.
     */
    private final HashMap<Integer, AdPlaceholderItem> feedItemMap = new HashMap<>();

    /**
     * Shared by reference with every FeedLoadCallback, which removes a range from it when its
     * request fails.
     */
    private final Set<Integer> loadingIndexes = Collections.synchronizedSet(new HashSet<Integer>());
    /**
     * Elapsed-realtime millis when each episode index was last selected or resumed;
     * getLastPlayTime reads it and returns 0 for indexes never recorded.
     */
    private final ConcurrentHashMap<Integer, Long> lastPlayTimes = new ConcurrentHashMap<>();
    private ViewPager2 viewPager;
    /**
     * Limits the jump to the configured start episode to the first onResume.
     */
    private boolean initialScrollDone;
    // target of a programmatic scroll, -1 when none is pending
    private int pendingScrollPosition = -1;
    /**
     * Last accepted speed; onShortPlayPlayed re-applies it when it is not 1.
     */
    private float videoSpeed = 1;

    public DetailFragment() {
        PSSDK.Config config = SdkRuntime.getConfig();
        if (config != null && config.debug) {
            DebugLog.log("fragment <init>, ", this, ", vod_did=", TTVideoEngine.getDeviceID());
        }
        instanceId = UUID.randomUUID().toString();
    }

    /**
     * Static accessors that let the anonymous callbacks and helper tasks reach private state; each
     * returns the field as is, with no null checks.
     */
    public static ViewPager2 getViewPager(DetailFragment that) {
        return that.viewPager;
    }

    /**
     * Returns the most recently resumed instance, or null if none was resumed, it was destroyed,
     * or it was garbage collected.
     */
    public static DetailFragment getInstance() {
        DetailFragment i = currentInstance == null ? null : currentInstance.get();
        return i;
    }

    public static PSSDK.DetailPageConfig getDetailConfig(DetailFragment that) {
        return that.detailConfig;
    }

    public static TextView getTitleView(DetailFragment that) {
        return that.titleView;
    }

    public static FeedAdapter getFeedAdapter(DetailFragment that) {
        return that.feedAdapter;
    }

    public static Set getUnlockedIndexes(DetailFragment that) {
        return that.unlockedIndexes;
    }

    public static boolean isResumed(DetailFragment that) {
        return that.resumed;
    }

    /**
     * Shared body of startPlayIndex and startPlayIndexAndTimeSeconds; index is a 1-based episode
     * index. The start time is kept in detailConfig.startPlayAtTimeSeconds with startPlayConsumed
     * reset, so getStartTimeSeconds hands it to the episode at pendingPlayIndex when that episode
     * is bound.
     */
    private void startPlayIndexAt(int index, int posSec) {
        if (shortPlay == null || feedAdapter == null) {
            return;
        }
        if (this.detailConfig == null) {
            // setData was not called
            return;
        }
        // With total 80, indexes 0 and 81 are rejected, while 1 through 80 pass.
        if (index <= 0 || index > shortPlay.total) {
            DebugLog.log("startPlayIndex: invalid index ", index, ",", this);
            return;
        }
        if (posSec < 0) {
            posSec = 0;
        }

        PlayData currentData = feedAdapter.getCurrentItem();
        final int currentIndex = currentData == null ? -1 : currentData.episode.index;
        // The requested episode is already current, so it is only seeked instead of reloaded.
        if (currentIndex == index) {
            setCurrentPlayTimeSeconds(posSec);
            return;
        }

        // In single-item mode the pager holds one slot, so the adapter is reset and position 0 is
        // rebound rather than scrolled.
        if (detailConfig.playSingleItem) {
            // single item
            pendingPlayIndex = index;
            detailConfig.startPlayAtTimeSeconds = posSec;
            startPlayConsumed = false;
            feedAdapter.reset(shortPlay);
            feedAdapter.notifyItemChanged(0);
        } else {
            // Negative when the adapter has no item for that episode, in which case nothing
            // changes.
            int pos = feedAdapter.getPositionOfIndex(index);
            if (pos < 0) {
                DebugLog.log("requestStartPlayIndex: invalid position, ", index, ",",
                        this);
                return;
            }
            pendingPlayIndex = index;
            detailConfig.startPlayAtTimeSeconds = posSec;
            startPlayConsumed = false;
            scrollToPosition(pos, false);
            exitImmersive(false);
        }
    }

    /**
     * The target is recorded before setCurrentItem so that onPageChanged can treat the change as
     * programmatic, skip scroll reporting, and then clear it.
     */
    private void scrollToPosition(int pos, boolean smooth) {
        pendingScrollPosition = pos;
        viewPager.setCurrentItem(pos, smooth);
    }

    /**
     * Runs for each settled page change, with oldPos -1 for the first selection. It swaps the
     * active holder, stamps the play time, sets the title, then handles ad preparation and
     * insertion, and finally notifies onItemSelected.
     */
    public static void onPageChanged(
            DetailFragment that, int newPos, int oldPos) {
        if (that.feedAdapter == null || that.isActivityUnsafe()) {
            return;
        }
        final PlayData old = that.feedAdapter.getCurrentItem();
        // Only user scrolls are reported: code 2 for a higher position and 1 for a lower one.
        // Programmatic scrolls (pendingScrollPosition set) and the first selection (oldPos -1)
        // report nothing.
        if (oldPos >= 0 && old != null && that.pendingScrollPosition == -1) {
            if (newPos > oldPos) {
                EventTracker.reportScroll(2, that.instanceId, old);
            } else if (newPos < oldPos) {
                EventTracker.reportScroll(1, that.instanceId, old);
            }
        }
        that.pendingScrollPosition = -1;
        final FeedAdapter adapter = that.feedAdapter;
        // The previous holder is stopped before the one bound at newPos is activated; if no holder
        // is bound there yet, activeHolder becomes null.
        if (adapter.currentPosition != newPos) {
            adapter.currentPosition = newPos;
            FeedViewHolder selected = null;
            for (FeedViewHolder holder : adapter.holders) {
                if (holder.getAdapterPosition() == newPos) {
                    selected = holder;
                    break;
                }
            }
            FeedViewHolder previous = adapter.activeHolder;
            if (previous != null && previous != selected) {
                previous.stop();
            }
            if (selected != null && selected != adapter.activeHolder) {
                selected.activate();
            }
            adapter.activeHolder = selected;
        }
        PlayData playData = null;
        // Only video items carry playData; an ad position leaves it null, which clears the title
        // below.
        if (newPos >= 0 && newPos < that.feedAdapter.items.size()) {
            FeedItem feedItem = that.feedAdapter.items.get(newPos);
            if (feedItem instanceof VideoFeedItem) {
                playData = ((VideoFeedItem) feedItem).playData;
            }
        }
        if (playData != null) {
            that.lastPlayTimes.put(playData.episode.index, SystemClock.elapsedRealtime());
            // At position 0 during a layout pass the text update is deferred by posting
            // TitleUpdateTask instead of setting it inline.
            if (newPos == 0 && that.titleView.isInLayout()) {
                that.titleView.post(new TitleUpdateTask(that, playData));
            } else {
                that.titleView.setText(that.getString(R.string.lib_ss_pl_title_format,
                        playData.episode.index));
            }
            boolean needReload = false;
            if (that.drawAdProvider != null && !that.adIndexes.isEmpty()) {
                // Direction of the scroll; the first selection (oldPos -1) counts as forward.
                final boolean forward = newPos - oldPos >= 0;
                // find an ad position to prepare
                int index = playData.episode.index;
                // Checks the current episode and up to four more in the scroll direction and
                // prepares the first unprepared slot. For example, at episode 7 moving forward
                // with slots {10}, it checks 7, 8, 9 and 10 and prepares 10; with slots {12} it
                // checks 7 through 11 and prepares nothing.
                for (int i = 0; i < 5; i++) {
                    if (that.adIndexes.contains(index) && !that.adPreparedIndexes.contains(index)) {
                        that.drawAdProvider.onPrepareAd();
                        that.adPreparedIndexes.add(index);
                        break;
                    }
                    if (forward) {
                        index++;
                    } else {
                        index--;
                    }
                }

                // fetch ad view
                for (int i = playData.episode.index - 1; i <= playData.episode.index + 1 && i <= that.shortPlay.total; i++) {
                    // Scans episodes index-1 to index+1, capped at total, and inserts each ad
                    // right after its episode. getPositionOfIndex is negative for an absent
                    // episode, so -1 + 1 = 0 is skipped. For example, episode 4 at adapter
                    // position 3 puts its ad at position 4.
                    final int onePos = that.feedAdapter.getPositionOfIndex(i) + 1;
                    if (onePos <= 0) {
                        continue;
                    }
                    if (that.adIndexes.contains(i) && onePos >= 0) {
                        final View view = that.drawAdProvider.onObtainAdView(onePos, i);
                        if (view != null) {
                            // The slot is consumed only when the provider returns a view; a null
                            // view leaves it for a later page change.
                            that.adIndexes.remove(i);
                            AdPlaceholderItem item = that.feedItemMap.get(i);
                            if (item == null) {
                                item = new AdPlaceholderItem(that.shortPlay, i, view);
                                that.feedItemMap.put(i, item);
                            }
                            that.feedAdapter.items.add(onePos, item);
                            that.feedAdapter.notifyItemInserted(onePos);
                            // The ad went in at the shown position, pushing the episode that was
                            // there down by one, so ScrollTask is posted for newPos after the
                            // insert.
                            if (onePos == newPos) {
                                needReload = true;
                            }
                        }
                    }
                }

                if (needReload) {
                    that.viewPager.post(new ScrollTask(that, newPos));
                }
            }
        } else {
            that.titleView.setText("");
        }

        // View type 1 is reported as video, and any other type as an ad with episode index -1.
        int itemViewType = that.feedAdapter.getItemViewType(newPos);
        that.onItemSelected(newPos,
                itemViewType == 1 ? PSSDK.ShortPlayDetailPageListener.ItemType.VIDEO : PSSDK.ShortPlayDetailPageListener.ItemType.AD,
                itemViewType == 1 && playData != null ? playData.episode.index : -1);
    }

    /**
     * Marshals a failed load of size items from startPos onto the main thread as a FailTask.
     */
    public static void dispatchFail(DetailFragment that, PSSDK.ErrorInfo errorInfo, int startPos,
                                    int size) {
        MainThreadExecutor.post(new FailTask(that, "onFail", startPos, size, errorInfo));
    }

    /**
     * The results are always posted to the main thread. For cached results it also collects their
     * vids and requests behavior data through PrefetchCallback.
     */
    public static void appendData(DetailFragment that,
                                  PSSDK.FeedListLoadResult<PlayData> result) {
        MainThreadExecutor.post(new AppendTask(that, "appendData", result));

        // prefetch
        if (result.fromCache) {
            ArrayList<String> vids = new ArrayList<>();
            for (PlayData data : result.dataList) {
                vids.add(data.episode.vid);
            }

            PrefetchCallback prefetchCallback = new PrefetchCallback(that);

            ShortPlayRequests.loadBehavior(vids, prefetchCallback);
        }
    }

    /**
     * Does nothing unless the fragment is immersive, some text is visible, and setData and
     * onCreateView have run. Close and title come back only if the config allows them, and the
     * idle message is dropped so the timer restarts on the next playing state.
     */
    private void exitImmersive(boolean force) {
        if (!immersive || titleHidden || feedAdapter == null || detailConfig == null) {
            return;
        }
        // once the host controls immersive mode, only a forced exit applies
        if (userRequestedImmersive && !force) {
            return;
        }
        immersive = false;
        if (!detailConfig.hideLeftTopCloseAndTitle && detailConfig.textVisibility.get(1, true)) {
            closeButton.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.VISIBLE);
        }
        feedAdapter.setImmersive(true);
        handler.removeMessages(MSG_FOR_IDLE_OK);
        onExitImmersiveMode();
    }

    /**
     * Only while resumed and not already immersive. titleHidden is not checked here, unlike the
     * idle-timer path.
     */
    private void enterImmersive() {
        if (immersive || !resumed || feedAdapter == null) {
            return;
        }
        immersive = true;
        closeButton.setVisibility(View.GONE);
        titleView.setVisibility(View.GONE);
        feedAdapter.setImmersive(false);
        onEnterImmersiveMode();
    }

    /**
     * True when the fragment has no activity or the activity is finishing; each host-facing
     * control method bails out in that case.
     */
    public final boolean isActivityUnsafe() {
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            return false;
        }
        DebugLog.log("activity is not safe, " + this);
        return true;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        DebugLog.log("fragment <onAttach>, ", this);
    }

    /**
     * Without a prior setData this returns the bare layout with no pager or adapter, and every
     * method that checks feedAdapter then does nothing.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DebugLog.log("fragment <onCreateView>, ", this);

        final View view = inflater.inflate(R.layout.lib_ss_f_detail, container, false);
        if (detailConfig == null) {
            return view;
        }
        viewPager = view.findViewById(R.id.shortplay_viewpager);
        feedAdapter = new FeedAdapter(shortPlay, detailConfig, this);
        viewPager.setAdapter(feedAdapter);
        // The callback keeps its own scroll state and last position. Selections made mid-drag or
        // mid-settle are dropped, and the final position is dispatched once the state goes idle;
        // lastPosition also serves as oldPos for onPageChanged.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            private int scrollState = ViewPager2.SCROLL_STATE_IDLE;
            private int lastPosition = -1;

            @Override
            public void onPageSelected(int position) {
                // 滑动过程中, 只发送最终结果
                if (scrollState != ViewPager2.SCROLL_STATE_IDLE) {
                    return;
                }
                // skip repeated callbacks for the same position
                if (lastPosition != position) {
                    onPageChanged(DetailFragment.this, position, lastPosition);
                    lastPosition = position;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                scrollState = state;
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    final int position = getViewPager(DetailFragment.this).getCurrentItem();
                    // skip repeated callbacks for the same position
                    if (lastPosition != position) {
                        onPageChanged(DetailFragment.this, position, lastPosition);
                        lastPosition = position;
                    }
                }
            }
        });
        titleView = view.findViewById(R.id.shortplay_title);
        closeButton = view.findViewById(R.id.shortplay_close);
        bottomViewContainer = view.findViewById(R.id.lib_ss_fl_bottom_container);
        if (detailConfig != null) {
            bottomViewContainer.setVisibility(detailConfig.displayBottomView ? View.VISIBLE : View.GONE);
            // Text key 1 controls close and title together. The defaults -1, 0 and null leave the
            // layout's own size, color and typeface.
            if (detailConfig.hideLeftTopCloseAndTitle || !detailConfig.textVisibility.get(1, true)) {
                closeButton.setVisibility(View.GONE);
                titleView.setVisibility(View.GONE);
            } else {
                final int titleSize = detailConfig.textSizes.get(1, -1);
                if (titleSize > 0) {
                    titleView.setTextSize(titleSize);
                }
                final int titleColor = detailConfig.textColors.get(1, 0);
                if (titleColor != 0) {
                    titleView.setTextColor(titleColor);
                }
                final Typeface face = detailConfig.textTypeFaces.get(1, null);
                if (face != null) {
                    titleView.setTypeface(face);
                }
                // A closeListener returning true consumes the click; otherwise the hosting
                // activity is finished.
                closeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getDetailConfig(DetailFragment.this) != null && getDetailConfig(DetailFragment.this).closeListener != null && getDetailConfig(DetailFragment.this).closeListener.onCloseClicked()) {
                            return;
                        }
                        final Activity activity = getActivity();
                        if (activity != null) {
                            activity.finish();
                        }
                    }
                });
            }
        }

        return view;
    }

    /**
     * On the first resume the pager jumps to startPlayIndex - 1, converting the 1-based episode to
     * a 0-based position (start 3 gives position 2). Later resumes re-activate the holder that
     * onPause paused.
     */
    @Override
    public void onResume() {
        super.onResume();

        DebugLog.log("fragment <onResume>, ", this);
        resumed = true;
        if (shortPlay == null || feedAdapter == null) {
            return;
        }

        if (!initialScrollDone) {
            initialScrollDone = true;
            viewPager.setCurrentItem(detailConfig.startPlayIndex - 1, false);
        }
        final PlayData playData = feedAdapter.getCurrentItem();
        if (playData != null) {
            lastPlayTimes.put(playData.episode.index, SystemClock.elapsedRealtime());
        }
        if (feedAdapter.activeHolder != null) {
            feedAdapter.activeHolder.activate();
        }


        currentInstance = new WeakReference<>(this);
    }

    @Override
    public boolean isActive() {
        return resumed;
    }

    /**
     * Cancels the idle timer and tells the active holder the host paused.
     */
    @Override
    public void onPause() {
        super.onPause();

        DebugLog.log("fragment <onPause>", this);
        resumed = false;
        if (shortPlay == null || feedAdapter == null) {
            return;
        }
        handler.removeMessages(MSG_FOR_IDLE_OK);
        if (feedAdapter != null && feedAdapter.activeHolder != null) {
            feedAdapter.activeHolder.onHostPause();
        }
    }

    @Override
    public boolean handleMessage(@NonNull Message message) {
        // The return value is false in every case.
        if (message.what == MSG_FOR_IDLE_OK) {
            enterImmersive();
        }
        return false;
    }

    /**
     * Only allowed indexes are cached, so a blocked episode asks the listener again on every call.
     * With no listener nothing is blocked.
     */
    @Override
    public boolean isNeedBlock(ShortPlay playlet, int index) {
        if (detailListener != null) {
            if (unlockedIndexes.contains(index)) {
                return false;
            }

            boolean needBlock = detailListener.isNeedBlock(playlet, index);
            if (!needBlock) {
                unlockedIndexes.add(index);
            }
            return needBlock;
        }
        return false;
    }

    /**
     * Adds the single-item flag and start index to a tracking payload; put errors are swallowed so
     * tracking never throws here.
     */
    @Override
    public void fillTrackParams(JSONObject json) {
        if (detailConfig == null) {
            return;
        }
        try {
            json.put("play_single_item", detailConfig.playSingleItem);
            json.put("start_play_index", detailConfig.startPlayIndex);
        } catch (Exception ignored) {
        }
    }

    /**
     * Returns the requested start second only for the pending episode and only until its first
     * playing state; every other case returns 0.
     */
    @Override
    public int getStartTimeSeconds(PlayData data) {
        if (startPlayConsumed) {
            return 0;
        }
        if (data == null || detailConfig == null) {
            return 0;
        }

        if (data.episode.index == pendingPlayIndex) {
            return detailConfig.startPlayAtTimeSeconds;
        }

        return 0;
    }

    @Override
    public String getInstanceId() {
        return instanceId;
    }

    /**
     * When setData never ran it returns before cleanup. Otherwise it releases every bound holder
     * and resets the adapter's selection so no holder keeps playing, then clears ad slots and
     * notifies the draw-ad provider.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        DebugLog.log("fragment <onDestroy>, ", this);
        if (shortPlay == null) {
            return;
        }
        if (feedAdapter != null) {
            for (FeedViewHolder holder : feedAdapter.holders) {
                holder.release();
            }
            feedAdapter.holders.clear();
            feedAdapter.activeHolder = null;
            feedAdapter.currentPosition = -1;
        }
        if (currentInstance != null && this == currentInstance.get()) {
            currentInstance = null;
        }
        feedItemMap.values();
        adIndexes.clear();
        if (drawAdProvider != null) {
            drawAdProvider.onDestroy();
        }
    }

    /**
     * Loads a window of episodes around data's index, skipping indexes already in flight. It grows
     * one episode backward and one forward per step, up to a radius, and stops a side at episode
     * 1, at total, or at an in-flight neighbor. Example with radius 5, total 80 and nothing
     * loading: index 10 yields episodes 5 to 15 (reqSize 11), while index 2 yields 1 to 7.
     */
    @Override
    public void requestPreload(PlayData data) {
        if (loadingIndexes.contains(data.episode.index)) {
            return;
        }

        int index = data.episode.index;
        int reqSize;
        // Single-item mode only ever needs the episode itself.
        if (detailConfig.playSingleItem) {
            // request one item
            reqSize = 1;
        } else {
            // request batch items
            int symSize = RemoteSettings.getConfigInt("detail_req_page_size_expand_radius", 5);
            // A remote radius outside 0 to 10 falls back to 5; 0 means just the one episode.
            if (symSize < 0 || symSize > 10) {
                symSize = 5;
            }
            boolean front = true;
            boolean back = true;

            reqSize = 1;
            // index moves back as the front grows, so index + reqSize is always the next episode
            // past the back edge.
            for (int i = 1; i <= symSize; i++) {
                if (front && index > 1) {
                    if (!loadingIndexes.contains(index - 1)) {
                        index--;
                        reqSize++;
                    } else {
                        front = false;
                    }
                } else {
                    front = false;
                }

                if (back && index + reqSize <= shortPlay.total) {
                    if (loadingIndexes.contains(index + reqSize)) {
                        back = false;
                    } else {
                        reqSize++;
                    }
                } else {
                    back = false;
                }

                if (!front && !back) {
                    break;
                }
            }
        }

        // The whole range is marked before the request so overlapping calls skip it;
        // FeedLoadCallback.onFail unmarks it so a failed range can be requested again.
        for (int i = index; i < index + reqSize; i++) {
            loadingIndexes.add(i);
        }
        ShortPlayRequests.FeedCallback<PlayData> feedCallback =
                new FeedLoadCallback(index, reqSize, loadingIndexes, DetailFragment.this);

        ShortPlayRequests.loadEpisodes(shortPlay, index, reqSize, feedCallback, true);
    }

    /**
     * These callbacks only forward to the host listener, and do nothing when it is absent.
     */
    @Override
    public void onEnterImmersiveMode() {
        if (detailListener != null) {
            detailListener.onEnterImmersiveMode();
        }
    }

    @Override
    public void onExitImmersiveMode() {
        if (detailListener != null) {
            detailListener.onExitImmersiveMode();
        }
    }

    @Override
    public void onItemSelected(int position, PSSDK.ShortPlayDetailPageListener.ItemType itemType, int episodeIndex) {
        DebugLog.log("onItemSelected", position, itemType);
        if (detailListener != null) {
            detailListener.onItemSelected(position, itemType, episodeIndex);
        }
    }

    /**
     * Stamps unlock start and end times on playData and caches the index as unlocked. The player's
     * listener is called only if the fragment is still resumed when the unlock arrives; with no
     * host listener nothing happens.
     */
    @Override
    public void showUnlockAd(PlayData playData, PSSDK.ShortPlayBlockResultListener listener) {
        if (detailListener != null) {
            playData.unlockStartTime = SystemClock.elapsedRealtime();
            detailListener.showAdIfNeed(shortPlay, playData.episode.index, new PSSDK.ShortPlayBlockResultListener() {
                @Override
                public void onShortPlayUnlocked() {
                    DebugLog.log("onShortPlayUnlocked: ", playData.episode.index + ", ", DetailFragment.this);
                    unlockedIndexes.add(playData.episode.index);
                    playData.unlockEndTime = SystemClock.elapsedRealtime();
                    // only forward the unlock while the fragment is resumed
                    if (isResumed(DetailFragment.this)) {
                        listener.onShortPlayUnlocked();
                    }
                }
            });
        }
    }

    /**
     * Non-forced, so it has no effect once the host has taken over immersive mode.
     */
    @Override
    public void onExitImmersiveRequested() {
        exitImmersive(false);
    }

    @Override
    public boolean isMuted() {
        return muted;
    }

    @Override
    public void onProgressChange(ShortPlay shortPlay, int index, int currentTimeMs, int totalTimeMs) {
        if (detailListener != null) {
            detailListener.onProgressChange(shortPlay, index, currentTimeMs, totalTimeMs);
        }
    }

    /**
     * Pushes any non-default speed to the adapter again when an episode starts playing.
     */
    @Override
    public void onShortPlayPlayed(ShortPlay shortPlay, int index) {
        if (detailListener != null) {
            detailListener.onShortPlayPlayed(shortPlay, index);
        }
        if (videoSpeed != 1) {
            if (feedAdapter != null) {
                feedAdapter.setSpeed(videoSpeed);
            }
        }
    }

    @Override
    public void onVideoInfoFetched(ShortPlay shortPlay, int index, PSSDK.VideoPlayInfo info) {
        if (detailListener != null) {
            detailListener.onVideoInfoFetched(shortPlay, index, info);
        }
    }

    /**
     * False when there is no listener; otherwise the listener decides whether the failure is
     * handled.
     */
    @Override
    public boolean onPlayFailed(PSSDK.ErrorInfo errorInfo) {
        return detailListener != null && detailListener.onPlayFailed(errorInfo);
    }

    @Override
    public ShortPlayFragment getFragment() {
        return this;
    }

    /**
     * With auto-play on and multiple items, it smooth-scrolls to the next pager position unless it
     * is the last one; that next position may be an ad item.
     */
    @Override
    public void onVideoPlayCompleted(ShortPlay shortPlay, int index) {
        if (detailListener != null) {
            detailListener.onVideoPlayCompleted(shortPlay, index);
        }
        if (isActivityUnsafe()) {
            return;
        }
        if (detailConfig != null && detailConfig.autoPlayNextEnable && !detailConfig.playSingleItem) {
            if (feedAdapter == null) {
                return;
            }
            int current = viewPager.getCurrentItem();
            if (current < feedAdapter.getItemCount() - 1) {
                scrollToPosition(current + 1, true);
                exitImmersive(false);
            }
        }
    }

    /**
     * Returns the listener's views unchanged. The first non-empty list is also reported once, as a
     * comma-joined set of distinct control-view type codes; for example, views of types 3, 3 and 5
     * give "3" and "5" joined in set iteration order.
     */
    @Override
    public List<View> onObtainPlayerControlViews() {
        if (detailListener != null) {
            List<View> list = detailListener.onObtainPlayerControlViews();
            if (list != null && !list.isEmpty() && !controlViewsReported) {
                controlViewsReported = true;
                EventTracker.report("controlview_add", null, shortPlay, new EventTracker.EventBuilder() {
                    @Override
                    public JSONObject build() {
                        try {
                            StringBuilder sb = new StringBuilder();
                            HashSet<Integer> typeSet = new HashSet<>();
                            Iterator<View> iterator = list.iterator();
                            while (iterator.hasNext()) {
                                View view = iterator.next();
                                if (view instanceof PSSDK.IControlView) {
                                    PSSDK.ControlViewType type = ((PSSDK.IControlView) view).getControlViewType();
                                    if (type != null) {
                                        typeSet.add(type.type);
                                    }
                                }
                            }
                            Iterator<Integer> typeIterator = typeSet.iterator();
                            while (typeIterator.hasNext()) {
                                int type = typeIterator.next();
                                if (sb.length() > 0) {
                                    sb.append(',');
                                }
                                sb.append(type);
                            }
                            JSONObject object = new JSONObject();
                            object.put("list", sb.toString());
                            return object;
                        } catch (JSONException e) {
                            return null;
                        }
                    }
                });
            }
            return list;
        }
        return null;
    }

    /**
     * State 1 (re)arms the idle timer unless the fragment is already immersive, the timer is
     * disabled (idleTimeMs <= 0), all text is hidden, or the host controls immersive mode. It also
     * marks the pending start time as used. Any other state cancels the timer and tries a
     * non-forced exit.
     */
    @Override
    public void onVideoPlayStateChanged(ShortPlay shortPlay, int index, int state) {
        if (detailListener != null) {
            detailListener.onVideoPlayStateChanged(shortPlay, index, state);
        }
        if (isActivityUnsafe()) {
            return;
        }
        if (state == 1) {
            if (!immersive && detailConfig.idleTimeMs > 0 && !titleHidden && !userRequestedImmersive) {
                handler.removeMessages(MSG_FOR_IDLE_OK);
                handler.sendEmptyMessageDelayed(MSG_FOR_IDLE_OK, detailConfig.idleTimeMs);
            }

            if (detailConfig != null && !startPlayConsumed && pendingPlayIndex == index) {
                startPlayConsumed = true;
            }
        } else {
            handler.removeMessages(MSG_FOR_IDLE_OK);
            exitImmersive(false);
        }
    }

    /**
     * Preloads a player engine for the configured start episode. It uses episode data already in
     * shortPlay.episodes when present; otherwise it fetches that one episode first. An empty fetch
     * reports error -1.
     */
    @Override
    public void preLoadVideo(PSSDK.ActionResultListener resultListener) {
        if (shortPlay == null || detailConfig == null) {
            return;
        }
        DebugLog.log("preLoadVideo: ", shortPlay, this);
        if (shortPlay.episodes != null) {
            for (int i = 0; i < shortPlay.episodes.size(); i++) {
                EpisodeData episodeData = shortPlay.episodes.get(i);
                if (episodeData.index == detailConfig.startPlayIndex) {
                    DebugLog.log("preLoadVideo: direct preload " + episodeData.index, shortPlay, this);
                    VideoEngineCache.preloadEngine(new PlayData(shortPlay, episodeData), resultListener);
                    return;
                }
            }
        }

        DebugLog.log("preLoadVideo: request data for " + detailConfig.startPlayIndex, shortPlay, this);
        ShortPlayRequests.loadEpisodes(shortPlay, detailConfig.startPlayIndex, 1, new ShortPlayRequests.FeedCallback<PlayData>() {
            @Override
            public void onSuccess(PSSDK.FeedListLoadResult<PlayData> result) {
                List<PlayData> dataList = result.dataList;
                if (!dataList.isEmpty()) {
                    VideoEngineCache.preloadEngine(dataList.get(0), resultListener);
                } else if (resultListener != null) {
                    resultListener.onFail(new PSSDK.ErrorInfo(-1, "data is empty"));
                }
            }

            @Override
            public void onFail(PSSDK.ErrorInfo error) {
                if (resultListener != null) {
                    resultListener.onFail(error);
                }
            }
        }, true);
    }

    /**
     * Works only when the bottom view is enabled, which setData can turn off remotely. Passing the
     * view already shown does nothing, and passing null just clears the container.
     */
    @Override
    public void setBottomExtraViewContent(View view, BottomViewType bottomViewType) {
        DebugLog.log("fragment.setBottomExtraViewContent, ", view, bottomViewType, this);
        if (detailConfig == null || !detailConfig.displayBottomView) {
            return;
        }
        if (bottomViewContainer == null || bottomViewType == null) {
            return;
        }
        if (view != null && view.getParent() == bottomViewContainer) {
            return;
        }

        if (bottomViewContainer.getChildCount() > 0) {
            // drop the previous content
            bottomViewContainer.removeAllViews();
        }
        if (view == null) {
            return;
        }

        // center the new view
        final ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Existing params are copied into FrameLayout params centered in the container; a view
        // without params keeps the container's defaults.
        if (lp != null) {
            FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(lp);
            flp.gravity = Gravity.CENTER;
            view.setLayoutParams(flp);
        }

        // remove if has parent
        final ViewParent parent = view.getParent();
        // A view can belong to one parent only, and addView throws IllegalStateException
        // otherwise, so the view is detached first.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }

        bottomViewContainer.addView(view);

        // Ad content is reported with the current episode index, or 0 when no episode is current.
        if (bottomViewType == BottomViewType.AD) {
            PlayData currentItem = feedAdapter == null ? null : feedAdapter.getCurrentItem();
            final int index = currentItem == null ? 0 : currentItem.episode.index;
            EventTracker.report("banner_ad_show", currentItem, null, new EventTracker.EventBuilder() {
                @Override
                public JSONObject build() {
                    final JSONObject object = new JSONObject();
                    try {
                        object.put("index", index);
                    } catch (JSONException ignore) {
                    }
                    return object;
                }
            });
        }
    }

    /**
     * Sets userRequestedImmersive, which disables the idle timer and non-forced exits from then on
     * for this fragment.
     */
    @Override
    public void requestStartImmersiveMode() {
        DebugLog.log("fragment.requestStartImmersiveMode, ", this);
        if (isActivityUnsafe()) {
            return;
        }
        userRequestedImmersive = true;
        enterImmersive();
    }

    /**
     * A forced exit, so it works even after the host took control; the flag stays set afterwards.
     */
    @Override
    public void requestStopImmersiveMode() {
        DebugLog.log("fragment.requestStopImmersiveMode, ", this);
        if (isActivityUnsafe()) {
            return;
        }
        userRequestedImmersive = true;
        exitImmersive(true);
    }

    /**
     * Negative seconds are ignored; with no active holder the call does nothing.
     */
    @Override
    public void setCurrentPlayTimeSeconds(int seconds) {
        DebugLog.log("fragment.setCurrentPlayTimeSeconds, ", seconds, this);
        if (isActivityUnsafe()) {
            return;
        }
        if (seconds < 0) {
            return;
        }
        if (feedAdapter != null && feedAdapter.activeHolder != null) {
            final FeedViewHolder activeHolder = feedAdapter.activeHolder;
            activeHolder.seekTo(seconds);
        }
    }

    /**
     * Stored first so isMuted reports it even when no holder is active.
     */
    @Override
    public void setMuted(boolean muted) {
        DebugLog.log("setMuted is ", muted, ", ", this);
        if (isActivityUnsafe()) {
            return;
        }
        this.muted = muted;
        if (feedAdapter != null && feedAdapter.activeHolder != null) {
            final FeedViewHolder activeHolder = feedAdapter.activeHolder;
            activeHolder.setMuted(muted);
        }
    }

    /**
     * Both the static field write and the holder update run inside a MainThreadExecutor task.
     */
    @Override
    public void setResolution(final Resolution resolution) {
        DebugLog.log("setResolution: ", resolution, ", ", this);
        if (shortPlay == null || feedAdapter == null) {
            return;
        }
        if (isActivityUnsafe()) {
            return;
        }
        if (resolution == null) {
            return;
        }
        MainThreadExecutor.execute(new MainThreadExecutor.MainTask("setResolution") {
            @Override
            public void run() {
                currentResolution = resolution;
                final FeedViewHolder activeHolder = getFeedAdapter(DetailFragment.this).activeHolder;
                if (activeHolder != null) {
                    activeHolder.setResolution(resolution);
                }
            }
        }, true);
    }

    /**
     * Negative speeds are ignored, but 0 is accepted. The value is kept so onShortPlayPlayed can
     * re-apply it.
     */
    @Override
    public void setVideoSpeed(float speed) {
        DebugLog.log("setVideoSpeed: ", speed, this);

        if (isActivityUnsafe()) {
            return;
        }
        if (speed < 0) {
            return;
        }
        videoSpeed = speed;
        if (feedAdapter != null) {
            feedAdapter.setSpeed(speed);
        }
    }

    @Override
    public void showAdIfNeed(ShortPlay shortPlay, int index, PSSDK.ShortPlayBlockResultListener shortPlayBlockResultListener) {
        // for interface placeholder
    }

    /**
     * Starts the episode from second 0 via startPlayIndexAt.
     */
    @Override
    public void startPlayIndex(int index) {
        DebugLog.log("startPlayIndex: ", index, this);
        if (isActivityUnsafe()) {
            return;
        }

        startPlayIndexAt(index, 0);
    }

    /**
     * Like startPlayIndex, but passes a start second; negative values become 0 in
     * startPlayIndexAt.
     */
    @Override
    public void startPlayIndexAndTimeSeconds(int index, int timeSeconds) {
        DebugLog.log("startPlayIndexAndTime: ", index, timeSeconds, this);
        if (isActivityUnsafe()) {
            return;
        }
        startPlayIndexAt(index, timeSeconds);
    }

    /**
     * pausePlay, startPlay and stopPlay act only on the active holder and do nothing when there is
     * none.
     */
    @Override
    public void pausePlay() {
        DebugLog.log("fragment.pausePlay, ", this);
        if (shortPlay == null || feedAdapter == null) {
            return;
        }
        if (isActivityUnsafe()) {
            return;
        }
        if (feedAdapter.activeHolder != null) {
            feedAdapter.activeHolder.pause();
        }
    }

    @Override
    public void startPlay() {
        DebugLog.log("fragment.startPlay, ", this);
        if (shortPlay == null || feedAdapter == null) {
            return;
        }
        if (isActivityUnsafe()) {
            return;
        }
        if (feedAdapter.activeHolder != null) {
            feedAdapter.activeHolder.play();
        }
    }

    @Override
    public void stopPlay() {
        DebugLog.log("fragment.stopPlay, ", this);
        if (shortPlay == null || feedAdapter == null) {
            return;
        }
        if (isActivityUnsafe()) {
            return;
        }
        if (feedAdapter.activeHolder != null) {
            feedAdapter.activeHolder.stop();
        }
    }

    /**
     * Returns 0 for null data or an episode never selected.
     */
    @Override
    public long getLastPlayTime(PlayData data) {
        if (data == null) {
            return 0;
        }
        Long value = lastPlayTimes.get(data.episode.index);

        return value == null ? 0 : value;
    }

    /**
     * Must run before onCreateView. It normalizes the input: null episodes become an empty list, a
     * null config takes the defaults, a start index outside 1..total becomes 1 (total 60 with 0 or
     * 61 gives 1), and a null listener becomes DefaultDetailListener.
     */
    public void setData(@NonNull ShortPlay shortPlay,
                        @Nullable PSSDK.DetailPageConfig detailConfig,
                        PSSDK.ShortPlayDetailPageListener listener) {
        this.shortPlay = shortPlay;
        if (this.shortPlay.episodes == null) {
            this.shortPlay.episodes = new ArrayList<>();
        }
        if (detailConfig == null) {
            detailConfig = new PSSDK.DetailPageConfig.Builder().build();
        }

        if (detailConfig.startPlayIndex <= 0 || detailConfig.startPlayIndex > shortPlay.total) {
            detailConfig.startPlayIndex = 1;
        }
        pendingPlayIndex = detailConfig.startPlayIndex;
        if (listener == null) {
            listener = new DefaultDetailListener();
        }
        this.detailConfig = detailConfig;
        this.detailListener = listener;
        // with every text hidden there is nothing to toggle, so immersive mode is skipped
        titleHidden = !(detailConfig.textVisibility.get(1, true)
                || detailConfig.textVisibility.get(2, true)
                || detailConfig.textVisibility.get(3, true));

        // A remote value of 0 disables the bottom view; the default -1 leaves the config as given.
        if (detailConfig.displayBottomView && RemoteSettings.getConfigInt("bottom_ad_control", -1) == 0) {
            // remotely disabled
            detailConfig.displayBottomView = false;
        }

        DebugLog.log("setData: shortplay id is,", shortPlay.id, ", playSingleItem is ", detailConfig.playSingleItem, ", ", this);
        final PSSDK.AdCustomProvider adProvider = detailConfig.adCustomProvider;
        // Cleans the provider's ad positions: nulls are removed from the returned list in place,
        // then the rest is sorted and kept only within 1..total-1, with duplicates skipped. With
        // total 60, [5, null, 3, 5, 0, 60] gives {3, 5}, so no ad follows the last episode.
        if (adProvider != null) {
            // check valid
            final List<Integer> adPlaces = adProvider.getDetailDrawAdPositions();
            if (adPlaces != null && !adPlaces.isEmpty()) {
                Iterator<Integer> iterator = adPlaces.iterator();
                while (iterator.hasNext()) {
                    final Integer index = iterator.next();
                    if (index == null) {
                        iterator.remove();
                    }
                }
                if (!adPlaces.isEmpty()) {
                    Collections.sort(adPlaces);

                    Integer lastAdIndex = null;
                    for (Integer adIndex : adPlaces) {
                        if (adIndex <= 0 || adIndex >= shortPlay.total) {
                            continue;
                        }
                        if (lastAdIndex != null && lastAdIndex.equals(adIndex)) {
                            continue;
                        }
                        adIndexes.add(adIndex);
                        lastAdIndex = adIndex;
                    }
                }
            }
            // Fetched even when no position survived; onPageChanged ignores the provider while
            // adIndexes is empty.
            drawAdProvider = detailConfig.adCustomProvider.getDrawAdProvider();
        }
    }

    /**
     * Result handler for one requestPreload window. It holds the fragment only weakly, so a
     * pending request does not keep a destroyed fragment reachable, and it records the request
     * time for each result's network timing.
     */
    public static final class FeedLoadCallback implements ShortPlayRequests.FeedCallback<PlayData> {
        private final int reqPosition;
        private final int reqSize;
        private final Set<Integer> loadingIndexes;
        private final WeakReference<DetailFragment> fragmentHead;
        private final long reqTime;

        public FeedLoadCallback(int reqPosition, int reqSize, Set<Integer> loadingIndexes,
                                DetailFragment fragment) {
            this.reqPosition = reqPosition;
            this.reqSize = reqSize;
            this.loadingIndexes = loadingIndexes;
            this.fragmentHead = new WeakReference<>(fragment);
            this.reqTime = SystemClock.elapsedRealtime();
        }

        @Override
        public void onFail(PSSDK.ErrorInfo errorInfo) {
            // The range is unmarked before checking the fragment, since the set is held strongly
            // and may outlive it.
            for (int i = reqPosition; i < reqPosition + reqSize; i++) {
                loadingIndexes.remove(i);
            }

            final DetailFragment fragment = fragmentHead.get();
            if (fragment == null) {
                return;
            }
            DetailFragment.dispatchFail(fragment, errorInfo, reqPosition, reqSize);
        }

        @Override
        public void onSuccess(PSSDK.FeedListLoadResult<PlayData> result) {
            final DetailFragment fragment = fragmentHead.get();
            if (fragment == null) {
                return;
            }
            final long resTime = SystemClock.elapsedRealtime();
            // Every returned item gets the same request and response timestamps.
            for (PlayData data : result.dataList) {
                data.netStartTime = reqTime;
                data.netEndTime = resTime;
            }
            DetailFragment.appendData(fragment, result);
        }
    }

}
