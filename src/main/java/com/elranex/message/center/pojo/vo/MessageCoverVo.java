/*
 * Serializable cover holder with one address field; unlike the class of the same name in the
 * parent package, it drops a null address from Jackson output.
 */
package com.elranex.message.center.pojo.vo;

import java.io.Serializable;

import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class MessageCoverVo implements Serializable {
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
