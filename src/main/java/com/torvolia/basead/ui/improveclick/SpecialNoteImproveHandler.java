/*
 * Shows a timed note view over the ad. setup picks the view type for the display mode, and onEvent
 * maps events to note kinds 5, 6 or 7. scheduleShow takes that kind's delay and duration from
 * policy and fits them into startDelay, and showNote adds or restarts the view on the main thread.
 * Event 113 also blocks every later show.
 */
package com.torvolia.basead.ui.improveclick;

import com.torvolia.basead.helper.OfferUtils;
import com.torvolia.basead.ui.specialnote.BaseSpecialNoteView;
import com.torvolia.basead.ui.specialnote.ScreenSpecialNoteView;

public final class SpecialNoteImproveHandler
	extends ImproveClickHandler {
	BaseSpecialNoteView specialNoteView;

	private boolean blocked;

	/**
	 * Set by event 102. For a video offer in show mode 1, it suppresses the kind-6 note.
	 */
	private boolean ready;

	private long startDelay;

	public SpecialNoteImproveHandler() {
		blocked = false;
		ready = false;
	}

	private void scheduleShow(int p0) {
		if (offer.isDisabled()) {
			return;
		}
		if (blocked) {
			return;
		}
		if (specialNoteView == null) {
			return;
		}
		long delay;
		long duration;
		// Kind 7 uses the end-card timings, while kinds 6 and 5 share the general timings under
		// separate enable flags. Any other kind shows nothing.
		switch (p0) {
			case 7:
				if (adInfo.policy.isEndCardNoteEnabled()) {
					delay = adInfo.policy.getEndCardNoteDelay();
					duration = adInfo.policy.getEndCardNoteDuration();
					break;
				} else {
					return;
				}
			case 6:
				if (adInfo.policy.isVideoNoteEnabled()) {
					delay = adInfo.policy.getNoteDelay();
					duration = adInfo.policy.getNoteDuration();
					break;
				} else {
					return;
				}
			case 5:
				if (adInfo.policy.isImageNoteEnabled()) {
					delay = adInfo.policy.getNoteDelay();
					duration = adInfo.policy.getNoteDuration();
					break;
				} else {
					return;
				}
			default:
				return;
		}
		// Fit the note into the available time, keeping one second spare
		long total = startDelay;
		// Example: startDelay 5000 with delay 3000 and duration 2000 needs 6000, so delay becomes
		// 2000. With startDelay 2500, duration shrinks to 1500 and delay becomes 0. With
		// startDelay below 1000, duration goes negative and showNote drops the note.
		if (total > 0 && total < duration + delay + 1000L) {
			if (duration + 1000L >= total) {
				duration = total - 1000L;
				delay = 0L;
			} else {
				delay = total - duration - 1000L;
			}
		}
		showNote(p0, delay, duration);
	}

	private void showNote(int p0, long p1, long p2) {
		if (p1 < 0) {
			return;
		}
		if (p2 < 0) {
			return;
		}
		// A detached view is set up and added to parentContainer, and each of its actions is
		// forwarded as callback.onAction(action, 4).
		com.torvolia.core.common.lifecycle.TaskScheduler.getInstance().runOnMainThread(new java.lang.Runnable() {
			@Override
			public final void run() {
				android.view.View specialView = specialNoteView;
				if (specialView != null) {
					if (specialView.getParent() == null) {
						specialNoteView.initSetting(parentContainer, p0, new BaseSpecialNoteView.ActionListener() {
							@Override
							public final void onAction(int p0) {
								if (callback != null) {
									callback.onAction(p0, 4);
								}
							}
						}, p1, p2);
						parentContainer.addView(specialNoteView);
					} else if (p0 == 7 && OfferUtils.isVideoOffer(offer, adInfo)) {
						if (!specialNoteView.hasBeenShow()) {
							specialNoteView.pause();
							specialNoteView.reset(p0, p1, p2);
							specialNoteView.resume();
						}
					}
				}
			}
		});
	}

	private void updateLayoutParams(android.view.ViewGroup.LayoutParams p0) {
		android.view.View view = specialNoteView;
		if (view != null) {
			view.setLayoutParams(p0);
		}
	}

	@Override
	public final void onEvent(int p0, java.util.Map<String, Object> p1) {
		switch (p0) {
			case 102:
				ready = true;
				break;
			case 103:
				// Nothing is scheduled when the event data carries the end-card flag.
				if (ImproveClickHandler.hasEndcardImprove(p1)) {
				} else if (OfferUtils.isVideoOffer(offer, adInfo)) {
					scheduleShow(7);
				}
				return;
			case 112:
				release();
				break;

			case 113:
				blocked = true;
				release();
				break;

			case 114:
				if (OfferUtils.isVideoOffer(offer, adInfo)) {
					if (showMode != 1) {
						scheduleShow(6);
					} else if (!ready) {
						scheduleShow(6);
					}
				} else {
					scheduleShow(5);
				}
				break;
			case 119:
				release();
				break;
			default:
				return;
		}
	}

	@Override
	public final void release() {
		BaseSpecialNoteView baseSpecialNoteView = specialNoteView;
		if (baseSpecialNoteView != null) {
			baseSpecialNoteView.release();
		}
	}

	public final void setStartDelay(long p0) {
		com.torvolia.core.common.bidding.CacheConfig cacheConfig = adInfo;
		if (cacheConfig != null) {
			// Ignored when the height reads 4, because in that case setup already took the start
			// delay from policy.
			if (!java.lang.String.valueOf(cacheConfig.height).equals("4")) {
				startDelay = p0;
			}
		}
	}

	@Override
	public final void setup(android.content.Context p0, com.torvolia.core.common.bidding.OfferClickInfo p1, com.torvolia.core.common.bidding.CacheConfig p2, android.view.ViewGroup p3, android.widget.RelativeLayout p4, android.view.View p5, int p6, com.torvolia.basead.ui.improveclick.ImproveClickHandler.ImproveCallback p7) {
		super.setup(p0, p1, p2, p3, p4, p5, p6, p7);
		// Modes 4, 5 and 6 get SimpleSpecialNoteView, and every other mode gets
		// ScreenSpecialNoteView.
		if (showMode != 4 && showMode != 5 && showMode != 6) {
			specialNoteView = new ScreenSpecialNoteView(context);
		} else {
			specialNoteView = new com.torvolia.basead.ui.specialnote.SimpleSpecialNoteView(context);
		}
		com.torvolia.core.common.bidding.CacheConfig cacheConfig = adInfo;
		if (cacheConfig == null) {
			return;
		}
		if (java.lang.String.valueOf(cacheConfig.height).equals("4")) {
			com.torvolia.core.common.bidding.CacheSetting setting = adInfo.policy;
			if (setting != null) {
				startDelay = setting.getStartDelay();
			}
		}
	}
}
