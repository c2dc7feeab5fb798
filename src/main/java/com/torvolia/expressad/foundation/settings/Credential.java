package com.torvolia.expressad.foundation.settings;

import java.io.Serializable;

public final class Credential implements Serializable{

	private Credential(String name,String token,int level){
		this.name = name;
		this.token = token;
		this.level = level;
	}


	/**
	 * @return the token
	 */
	private String getToken() {
		return token;
	}

	/**
	 * @param token the token to set
	 */
	private void setToken(String token) {
		this.token = token;
	}

	/**
	 * @return the name
	 */
	private String getName() {
		return name;
	}

	/**
	 * @param name the name to set
	 */
	private void setName(String name) {
		this.name = name;
	}

	private String token;
	private String name;
	private int level;
}
