package com.torvolia.expressad.foundation.settings;

public final class Span {

	private Span(long startMillis,long endMillis,int count,int flags){
		this.setStartMillis(startMillis);
		this.setEndMillis(endMillis);
		this.setFlags(flags);
		this.setCount(count);
	}

	/**
	 * @return the endMillis
	 */
	private long getEndMillis() {
		return endMillis;
	}

	/**
	 * @param flags the flags to set
	 */
	private void setFlags(int flags) {
		this.flags = flags;
	}

	/**
	 * @param endMillis the endMillis to set
	 */
	private void setEndMillis(long endMillis) {
		this.endMillis = endMillis;
	}
	/**
	 * @return the count
	 */
	private int getCount() {
		return count;
	}
	/**
	 * @return the startMillis
	 */
	private long getStartMillis() {
		return startMillis;
	}
	/**
	 * @param count the count to set
	 */
	private void setCount(int count) {
		this.count = count;
	}
	/**
	 * @param startMillis the startMillis to set
	 */
	private void setStartMillis(long startMillis) {
		this.startMillis = startMillis;
	}
	/**
	 * @return the flags
	 */
	private int getFlags() {
		return flags;
	}

	public long startMillis;
	public long endMillis;
	public int flags;
	public int count;
}
