package com.torvolia.expressad.video.bt.module.listener;

import com.torvolia.expressad.video.bt.module.TUTempContainer;

/**
 * 将容器的错误回调转发给内部持有的播放监听器
 * Forwards error callbacks of the container to the wrapped ShowListener
 */
public final class TempShowListener extends TUTempContainer.TempCallback.DefaultTempCallback {
	private ShowListener listener;

	public TempShowListener(ShowListener showListener) {
		this.listener = showListener;
	}

	/**
	 * The parent handler runs first; the wrapped listener, if not null, sees the error afterwards.
	 */
	public final void onError(String error) {
		super.onError(error);
		if (this.listener != null) {
			this.listener.onError(error);
		}
	}

}
