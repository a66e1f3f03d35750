/*
 * Keeps one SharedPreferences file named "statistices" and one Editor over it in static fields,
 * shared by every caller.
 */
package com.brivotro.statistices.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SPFUtil {

	private static SharedPreferences spf = null;
	private static SharedPreferences.Editor editor = null;
	
	public static SharedPreferences getSpf(Context context){
		// Built from the first Context that arrives; Contexts passed in later are ignored.
		if(spf==null){
			spf = RDSPFObjectUtil.getSharedPreferences("statistices", context);
		}
		return spf;
	}
	public static SharedPreferences.Editor getEditor(Context context){
		if(editor == null){
			editor = RDSPFObjectUtil.getEditor(getSpf(context));
		}
		return editor;
	}
}
