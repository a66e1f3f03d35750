/*
 * Holds one cover address string behind a getter and setter, with no Jackson annotation and no
 * Serializable marker.
 */
package com.elranex.message.center.pojo;

public class MessageCoverVo {

    /**
     * 封面地址
     */
    private String coverDir;

	public String getCoverDir() {
		return coverDir;
	}

	public void setCoverDir(String coverDir) {
		this.coverDir = coverDir;
	}
}
