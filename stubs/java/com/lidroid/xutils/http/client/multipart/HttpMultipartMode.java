// Stand-in for xUtils' HttpMultipartMode: a small replacement written for this app, mapped onto httpmime's
package com.lidroid.xutils.http.client.multipart;

/**
 * How the parts' headers are written; BROWSER_COMPATIBLE is the form browsers send.
 */
public enum HttpMultipartMode {
    BROWSER_COMPATIBLE
}
