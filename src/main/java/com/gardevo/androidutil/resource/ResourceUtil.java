/*
 * Builds an android.resource URI for a resource id in the given context's package.
 */
package com.gardevo.androidutil.resource;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

/**
 * 资源工具类
 */

public class ResourceUtil {
    public static Uri getRawUri(int id , Context context){
        StringBuilder sb = new StringBuilder();
        sb.append(ContentResolver.SCHEME_ANDROID_RESOURCE).append("://")
                .append(context.getPackageName()).append("/").append(id);
        return Uri.parse(sb.toString());
    }
}
