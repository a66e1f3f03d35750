/*
 * Two content kinds, TXT and IMAGE; value() matches exact upper-case names only and throws
 * IllegalArgumentException otherwise, null included.
 */
package com.elranex.carousel.pojo;

public enum FileType {
	TXT, IMAGE;

	public static FileType value(String value) {
		if (value != null && value.equals("TXT")) {
			return FileType.TXT;
		} else if (value != null && value.equals("IMAGE")) {
			return FileType.IMAGE;
		} else {
			throw new IllegalArgumentException("No matching constant for ["
					+ value + "]");
		}
	}

}
