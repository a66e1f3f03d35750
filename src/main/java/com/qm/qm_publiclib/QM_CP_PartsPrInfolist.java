/*
 * Serializable bean of nine String properties, pkey, cartype, werks, matnr, fjbs, maktx, zxsdj,
 * spmod and lvorm, each with a plain getter and setter. Nothing is parsed or checked, so every
 * value stays a string and may be null.
 */
package com.qm.qm_publiclib;

import java.io.Serializable;

public class QM_CP_PartsPrInfolist implements Serializable{

	/**
	 * Fixed so serialized instances stay readable across compatible edits; changing it makes
	 * previously serialized data fail to load.
	 */
	private static final long serialVersionUID = 7331614859196294267L;
	private String pkey;
	private String cartype;
	private String werks;
	private String matnr;
	private String fjbs;
	private String maktx;
	private String zxsdj;
	private String spmod;
	private String lvorm;
	
	public String getCartype() {
		return cartype;
	}
	
	public void setCartype(String cartype) {
		this.cartype = cartype;
	}
	public String getPkey() {
		return pkey;
	}
	public void setPkey(String pkey) {
		this.pkey = pkey;
	}
	public String getWerks() {
		return werks;
	}
	public void setWerks(String werks) {
		this.werks = werks;
	}
	public String getMatnr() {
		return matnr;
	}
	public void setMatnr(String matnr) {
		this.matnr = matnr;
	}
	public String getFjbs() {
		return fjbs;
	}
	public void setFjbs(String fjbs) {
		this.fjbs = fjbs;
	}
	public String getMaktx() {
		return maktx;
	}
	public void setMaktx(String maktx) {
		this.maktx = maktx;
	}
	public String getZxsdj() {
		return zxsdj;
	}
	public void setZxsdj(String zxsdj) {
		this.zxsdj = zxsdj;
	}
	public String getSpmod() {
		return spmod;
	}
	public void setSpmod(String spmod) {
		this.spmod = spmod;
	}
	public String getLvorm() {
		return lvorm;
	}
	public void setLvorm(String lvorm) {
		this.lvorm = lvorm;
	}
	
}
