/*
 * Serializable bean with four plain String properties and matching getters and setters, doing no
 * validation, so any of them may be null.
 */
package com.qm.qm_publiclib;

import java.io.Serializable;

public class QM_CP_CarInfolist implements Serializable{
	
	/**
	 * Fixed so serialized forms stay readable after compatible edits; changing it breaks reading
	 * earlier serialized data.
	 */
	private static final long serialVersionUID = -7770751854513671734L;
	private String pkey;
	private String cartypecode; 
	private String description; 
	private String carseries;
	
	
	public String getPkey() {
		return pkey;
	}
	public void setPkey(String pkey) {
		this.pkey = pkey;
	}
	public String getCartypecode() {
		return cartypecode;
	}
	public void setCartypecode(String cartypecode) {
		this.cartypecode = cartypecode;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getCarseries() {
		return carseries;
	}
	public void setCarseries(String carseries) {
		this.carseries = carseries;
	}
	 
	

}
