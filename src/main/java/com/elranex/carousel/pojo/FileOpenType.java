/*
 * Two open modes, URL and HTML; value() accepts only their exact upper-case names and throws
 * IllegalArgumentException for anything else, null included.
 */
package com.elranex.carousel.pojo;

public enum FileOpenType {
	URL, HTML;

	public static FileOpenType value(String value) {
		if (value != null && value.equals("URL")) {
			return FileOpenType.URL;
		} else if (value != null && value.equals("HTML")) {
			return FileOpenType.HTML;
		} else {
			throw new IllegalArgumentException("No matching constant for ["
					+ value + "]");
		}
	}

}
