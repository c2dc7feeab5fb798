package com.torvolia.expressad.foundation.settings;

public final class MediaMetrics {

	/**
	 * @return the width
	 */
	private int getWidth() {
		return width;
	}

	/**
	 * @param height the height to set
	 */
	private void setHeight(int height) {
		this.height = height;
	}

	/**
	 * @return the height
	 */
	private int getHeight() {
		return height;
	}

	/**
	 * @param density the density to set
	 */
	private void setDensity(int density) {
		this.density = density;
	}

	/**
	 * @return the title
	 */
	private String getTitle() {
		return title;
	}

	/**
	 * @param width the width to set
	 */
	private void setWidth(int width) {
		this.width = width;
	}

	/**
	 * @param duration the duration to set
	 */
	private void setDuration(long duration) {
		this.duration = duration;
	}

	/**
	 * @param title the title to set
	 */
	private void setTitle(String title) {
		this.title = title;
	}

	/**
	 * @return the density
	 */
	private int getDensity() {
		return density;
	}

	/**
	 * @param quality the quality to set
	 */
	private void setQuality(int quality) {
		this.quality = quality;
	}

	/**
	 * @return the duration
	 */
	private long getDuration() {
		return duration;
	}

	/**
	 * @return the quality
	 */
	private int getQuality() {
		return quality;
	}

	private long duration;
	private int quality;
	private int width;
	private int height;
	private int density;
	private String title;
}
