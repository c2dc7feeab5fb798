package com.torvolia.expressad.foundation.settings;

public final class Record{

	/**
	 * @return the title
	 */
	private String getTitle() {
		return title;
	}
	/**
	 * @param title the title to set
	 */
	private void setTitle(String title) {
		this.title = title;
	}
	/**
	 * @return the level
	 */
	private int getLevel() {
		return level;
	}
	/**
	 * @return the name
	 */
	private String getName() {
		return name;
	}
	/**
	 * @param level the level to set
	 */
	private void setLevel(int level) {
		this.level = level;
	}
	/**
	 * @param timestamp the timestamp to set
	 */
	private void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}
	/**
	 * @param name the name to set
	 */
	private void setName(String name) {
		this.name = name;
	}
	/**
	 * @return the timestamp
	 */
	private long getTimestamp() {
		return timestamp;
	}

	private long timestamp;
	private int level;
	private String name;
	private String title;
	
}
