/*
 * Defines what a rendered ad offers to callers: read-only creative and video metadata, click
 * tracking data, and controls that attach listeners and views, change size and mute state, drive
 * playback and countdown, and end the ad's life. Implementations hold the state these calls share;
 * the interface itself fixes no order in which they must be called.
 */
package com.torvolia.basead.render;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.torvolia.basead.listener.AdEventListener;
import com.torvolia.basead.ui.BaseMediaTUView;
import com.torvolia.core.common.bidding.OfferClickInfo;

import java.util.List;

import org.json.JSONArray;

public interface AdInfo {
  View createMediaView(Context context, boolean autoPlay, BaseMediaTUView.MediaListener listener);

  ViewGroup getContainer();

  View getEndCardView();

  String getPlacementId();

  String getRequestId();

  int getImageWidth();

  int getImageHeight();

  long getExpireTime();

  String getAdType();

  String getAdvertiser();

  String getTitle();

  String getIconUrl();

  String getImageUrl();

  String getAppName();

  String getSummary();

  String getCallToAction();

  String getDeeplink();

  boolean hasEndCard();

  int getVideoWidth();

  int getVideoHeight();

  long getVideoLength();

  int getProgress();

  int getCountdown();

  int getPlayCount();

  boolean isSkippable();

  String getButtonText();

  OfferClickInfo getTrackingInfo();

  boolean canRender(boolean isMute, boolean isJump);

  void setAdListener(AdEventListener listener);

  void setVideoListener(com.torvolia.basead.ui.VideoPlayer.Listener adListener);

  /**
   * Takes the root view, separate lists of views meant to react as clicks and views that show the
   * creative, layout params for placement, and a close view.
   */
  void registerViews(View view, List<View> clickViews, List<View> creativeViews, FrameLayout.LayoutParams layoutParams, View closeView);

  void setClickUrl(String clickUrl);

  void dismiss();

  void resetState();

  void setSize(int widthDp, int heightDp);

  void setMuted(boolean isMute);

  void setTrackers(JSONArray trackers);

  void destroy();

  void setPaused(boolean paused);

  void play();

  void startCountdown();

  void release();
}
