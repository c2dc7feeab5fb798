package com.torvolia.core.common.support;

import android.os.CountDownTimer;

public abstract class ResettableCountDown {
	public abstract void onFinish2();
	public abstract void onTick2(long millisUntilFinished);
	
	private static final String TAG = "CountDownTimerExt";
	
	private CountDownTimer timer;
	private long remaining;
	private long duration;
	private long interval = 500;
	private boolean stopped = true;
	
	private void setDuration(long duration) {
		this.duration = duration;
	}

	private void setStopped(boolean stop) {
		this.stopped = stop;
	}

	private boolean isStopped() {
		return stopped;
	}

	private long getDuration() {
		return duration;
	}

	private long getRemaining(){
		return remaining;
	}
	
	private boolean isRunning(){
		return !stopped;
	}
	
	/**
	 * Allows for the timer to be canceled and reinitialized with a new duration and ticks. The timer
	 * will begin automatically.
	 * 
	 * @param duration
	 *            The duration of the counter in milliseconds.
	 * @param interest
	 *            The callback interval in milliseconds.
	 */
	private void resetWith(long duration, long remaining, long interest){
		this.duration = duration;
		this.remaining = remaining;
		this.interval = interest;
		start();
	}

	/**
	 * Contract constructor
	 * 
	 * @param duration
	 *            The duration of the counter in milliseconds.
	 */
	public ResettableCountDown(long duration) {
		this.duration = duration;
		this.remaining = duration;
	}
	
	/**
	 * Cancel the counter if running, and start it again.
	 */
	public final void start(){
		startTimer(this.remaining, this.interval);
	}

	private synchronized void startTimer(long remaining, long interest) {
		this.remaining = remaining;
		this.interval = interest;
		if(duration <= 0 || interest <= 0) return;
		if(!stopped) cancel();
		if(stopped){
			timer = new CountDownTimer(this.remaining, interval) {
				
				@Override
				public void onTick(long millisUntilFinished) {
					setRemaining(millisUntilFinished);
					onTick2(millisUntilFinished);
				}
				
				@Override
				public void onFinish() {
					onFinish2();
					ResettableCountDown.this.cancel();
				}
			};
			try {
				timer.start();
			} catch (Throwable e) {
			}
			stopped = false;
		}
	}

	/**
	 * Used by the onTick override to record the milliseconds remaining of the counter.
	 * 
	 * @param millisUntilFinished
	 *            The calculated millisecond remaining based on the ticks.
	 */
	public final void setRemaining(long millisUntilFinished){
		this.remaining = millisUntilFinished;
	}
	
	/**
	 * Pauses the counter if it is running.
	 */
	public final void pause(){
		if(!stopped){
			try {
				timer.cancel();
			} catch (Throwable e) {
			}
			stopped = true;
		}
	}
	
	/**
	 * Resumes the counter if it is stopped/paused.
	 */
	public final void resume(){
		if(stopped){
			startTimer(this.remaining, this.interval);
		}
	}
	
	/**
	 * Cancels the counter. If start/resume is called after the counter has been canceled it
	 * will reset the time to the duration.
	 */
	public final void cancel(){
		try {
			timer.cancel();
		} catch (Throwable e) {
		}
		stopped = true;
		this.remaining = this.duration;
	}
}
