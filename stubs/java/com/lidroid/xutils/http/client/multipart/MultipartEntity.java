// Stand-in for xUtils' MultipartEntity: a small replacement written for this app, handing on to httpmime's
package com.lidroid.xutils.http.client.multipart;

/**
 * A multipart/form-data request body (an Apache HttpEntity); httpmime writes the parts.
 */
@SuppressWarnings("deprecation")
public class MultipartEntity extends org.apache.http.entity.mime.MultipartEntity {

    public MultipartEntity(HttpMultipartMode mode) {
        super(org.apache.http.entity.mime.HttpMultipartMode.valueOf(mode.name()));
    }
}
