package com.bytedance.sdk.shortplay.core.feed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.shortplay.api.EpisodeData;
import com.bytedance.sdk.shortplay.api.PSSDK;
import com.bytedance.sdk.shortplay.api.ShortPlay;
import com.bytedance.sdk.shortplay.core.PlayData;
import com.sysaro.rapid.drama.show.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The player page's pager: one page per episode (1..total, or the start episode alone when the
 * page plays a single item), with draw-ad pages inserted by the page. Episodes without data get
 * it from the page's requestPreload when they are bound.
 */
public final class FeedAdapter extends RecyclerView.Adapter<FeedViewHolder> {
    static final int TYPE_VIDEO = 1;
    static final int TYPE_AD = 2;

    final PSSDK.DetailPageConfig detailConfig;
    final DetailCallbacks callbacks;
    ShortPlay shortPlay;
    public int currentPosition = -1;
    public final Set<FeedViewHolder> holders = new HashSet<>();
    public FeedViewHolder activeHolder;
    public final List<FeedItem> items = new ArrayList<>();
    boolean controlsVisible = true;
    float speed = 1;
    private List<View> controlViews;

    public FeedAdapter(ShortPlay shortPlay, PSSDK.DetailPageConfig detailConfig, DetailCallbacks callbacks) {
        this.detailConfig = detailConfig;
        this.callbacks = callbacks;
        reset(shortPlay);
    }

    public void reset(ShortPlay shortPlay) {
        this.shortPlay = shortPlay;
        items.clear();
        if (detailConfig.playSingleItem) {
            items.add(newItem(detailConfig.startPlayIndex));
        } else {
            for (int index = 1; index <= shortPlay.total; index++) {
                items.add(newItem(index));
            }
        }
    }

    private VideoFeedItem newItem(int index) {
        for (EpisodeData episode : shortPlay.episodes) {
            if (episode.index == index) {
                return new VideoFeedItem(index, new PlayData(shortPlay, episode));
            }
        }
        return new VideoFeedItem(index, null);
    }

    /** The host's control views, asked for once; the active page shows them. */
    List<View> controlViews() {
        if (controlViews == null) {
            List<View> views = callbacks.onObtainPlayerControlViews();
            controlViews = views == null ? new ArrayList<View>() : views;
        }
        return controlViews;
    }

    public PlayData getCurrentItem() {
        if (currentPosition < 0 || currentPosition >= items.size()) {
            return null;
        }
        FeedItem item = items.get(currentPosition);
        return item instanceof VideoFeedItem ? ((VideoFeedItem) item).playData : null;
    }

    public int getPositionOfIndex(int index) {
        for (int pos = 0; pos < items.size(); pos++) {
            if (items.get(pos) instanceof VideoFeedItem && items.get(pos).index == index) {
                return pos;
            }
        }
        return -1;
    }

    @Override
    public int getItemViewType(int position) {
        return position >= 0 && position < items.size() && items.get(position) instanceof AdPlaceholderItem
                ? TYPE_AD : TYPE_VIDEO;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public FeedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = viewType == TYPE_AD ? new FrameLayout(parent.getContext())
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.lib_ss_item_video, parent, false);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        FeedViewHolder holder = new FeedViewHolder(view, this, viewType);
        holders.add(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull FeedViewHolder holder, int position) {
        holder.bind(items.get(position));
        if (position == currentPosition && activeHolder != holder) {
            if (activeHolder != null) {
                activeHolder.stop();
            }
            activeHolder = holder;
            if (callbacks.isActive()) {
                holder.activate();
            }
        }
    }

    @Override
    public void onViewRecycled(@NonNull FeedViewHolder holder) {
        if (holder == activeHolder) {
            activeHolder = null;
        }
        holder.stop();
    }

    /** Shows or hides the page's bottom texts, progress bar and host controls. */
    public void setImmersive(boolean controlsVisible) {
        this.controlsVisible = controlsVisible;
        for (FeedViewHolder holder : holders) {
            holder.updateControls();
        }
    }

    public void setSpeed(float speed) {
        this.speed = speed;
        for (FeedViewHolder holder : holders) {
            holder.applySpeed();
        }
    }
}
