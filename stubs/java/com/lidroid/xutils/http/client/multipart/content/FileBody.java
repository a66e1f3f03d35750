// Stand-in for xUtils' FileBody: a small replacement written for this app, handing on to httpmime's
package com.lidroid.xutils.http.client.multipart.content;

import java.io.File;

/**
 * A file part of a multipart body, sent under the file's own name.
 */
public class FileBody extends org.apache.http.entity.mime.content.FileBody {

    public FileBody(File file) {
        super(file);
    }
}
