/*
 * Holds an app id, an active flag and a secret key, fixed at construction because there are no
 * setters. The field defaults of empty strings and false are always overwritten by the only
 * constructor.
 */
package com.elranex.app.server.pojo.vo;

public class AppKeyInfo {
	private String appId = "";	
	private boolean active = false;	
	private String SecretKey = "";
	
	public AppKeyInfo(String appId, boolean active, String secretKey) {
		super();
		this.appId = appId;
		this.active = active;
		SecretKey = secretKey;
	}
	
	public String getAppId() {
		return appId;
	}
	public boolean isActive() {
		return active;
	}
	public String getSecretKey() {
		return SecretKey;
	}
}
