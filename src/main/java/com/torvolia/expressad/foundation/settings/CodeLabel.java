package com.torvolia.expressad.foundation.settings;

public final class CodeLabel {

	public CodeLabel(int code,String label){
		this.code = code;
		this.label = label;
	}

	/**
	 * @return the label
	 */
	private String getLabel() {
		return label;
	}
	/**
	 * @return the code
	 */
	private int getCode() {
		return code;
	}
	/**
	 * @param code the code to set
	 */
	private void setCode(int code) {
		this.code = code;
	}
	/**
	 * @param label the label to set
	 */
	private void setLabel(String label) {
		this.label = label;
	}

	private int code;
    private String label;
	
	
}
