/*
 * Calls a tracking URL with an empty body and, in offer mode, reports the outcome on an AdOffer
 * through NetworkSender. The one-argument factory leaves mode at 0, so convert and onError do
 * nothing. The two-argument factory sets MODE_OFFER and keeps the offer. On a response, convert
 * sets result code "200", sends the offer and returns null; on an error, onError copies the
 * platform code and message into the offer before sending it.
 */
package com.torvolia.core.common.request;

import android.content.Context;

import com.torvolia.core.api.AdError;
import com.torvolia.core.bid.notice.NetworkSender;
import com.torvolia.core.common.bidding.AdOffer;

import java.util.Map;

public final class TrackRequest extends BaseRequest {
	public static final int MODE_OFFER = 1;
	/**
	 * 0 is the plain mode; any value other than MODE_OFFER skips reporting.
	 */
	int mode = 0;
	String url;
	private AdOffer offer;

	@Override
	public final byte[] getBodyBytes() {
		return new byte[0];
	}

	private TrackRequest(String url) {
		this.url = url;
	}

	@Override
	public final String getBodyString() {
		return "";
	}

	@Override
	public final boolean isCacheable(int request) {
		return false;
	}

	@Override
	public final Object convert(Object unParsedObj) {
		switch (mode) {
		case MODE_OFFER:
			if (this.offer != null) {
				this.offer.setResultCode("200");
				NetworkSender.send(this.offer);
			}
			break;
		default:
			break;
		}
		return null;
	}

	public static TrackRequest of(String url) {
		return new TrackRequest(url);
	}

	private TrackRequest(String url, AdOffer offer) {
		this(url);
		mode = MODE_OFFER;
		this.offer = offer;
	}

	public static TrackRequest of(String trackUrl, AdOffer offer) {
		return new TrackRequest(trackUrl, offer);
	}

	@Override
	public final void onFailure(AdError error) {
	}

	@Override
	public final void onError(AdError adError) {
		switch (mode) {
		case MODE_OFFER:
			if (this.offer != null) {
				this.offer.setResultCode(adError.getPlatformCode());
				// The platform message is stored through setUnitId, so after an error that field
				// carries the message text.
				this.offer.setUnitId(adError.getPlatformMSG());
				NetworkSender.send(this.offer);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public final String getRequestId() {
		return null;
	}

	@Override
	public final Context getContext() {
		return null;
	}

	@Override
	public final Map<String, String> getHeaders() {
		return null;
	}

	@Override
	public final int getMethod() {
		return 2;
	}

	@Override
	public final String getContent() {
		return url;
	}

	@Override
	public final String getAdSourceId() {
		return null;
	}

	@Override
	public final Map<String, Object> getExtras() {
		return null;
	}
}
