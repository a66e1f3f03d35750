/*
 * Five file kinds, FOLDER, TXT, IMAGE, VIDEO and OTHER, with a strict parser.
 */
package com.elranex.file.server.pojo;

public enum FileType {
	FOLDER, TXT, IMAGE, VIDEO, OTHER;
	/**
	 * Matches exact upper-case names only; a lower-case "image", an unknown name or null throws
	 * IllegalArgumentException instead of falling back to OTHER.
	 */
	public static FileType value(String value){
		if(value != null && value.equals("FOLDER")){
			return FileType.FOLDER;
		}else if(value != null && value.equals("TXT")){
			return FileType.TXT;
		}else if(value != null && value.equals("IMAGE")){
			return FileType.IMAGE;
		}else if(value != null && value.equals("VIDEO")){
			return FileType.VIDEO;
		}else if(value != null && value.equals("OTHER")){
			return FileType.OTHER;
		}else{
			throw new IllegalArgumentException("No matching constant for [" + value + "]");
		}
	}

}
