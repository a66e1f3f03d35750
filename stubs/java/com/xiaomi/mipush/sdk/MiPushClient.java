// Stand-in for Xiaomi's MiPush client: no push service here, so the device is never registered.
package com.xiaomi.mipush.sdk;

import android.content.Context;

/**
 * The MiPush registration of this device.
 */
public class MiPushClient {

    /**
     * The registration id; null, as no registration is ever made.
     */
    public static String getRegId(Context context) {
        return null;
    }
}
