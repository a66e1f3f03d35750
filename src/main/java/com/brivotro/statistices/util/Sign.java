/*
 * Returns the TelephonyManager device ID as a token and caches it for the life of the process.
 */
package com.brivotro.statistices.util;

import android.content.Context;
import android.telephony.TelephonyManager;

public class Sign {
	// 令牌
	private static String signText = null;
	private Sign() {
	}

	public static String getSign(Context context) {
		// If getDeviceId returns null, nothing is cached and the next call asks again.
		if (signText == null) {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			signText = tm.getDeviceId();
			return signText;
		} else {
			return signText;
		}
	}
}
