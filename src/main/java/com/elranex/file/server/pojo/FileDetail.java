/*
 * An empty serializable type holding only a fixed serial version id.
 */
package com.elranex.file.server.pojo;

import java.io.Serializable;

/**
 * 上传文件的详情.
 */
public class FileDetail implements Serializable {

    private static final long serialVersionUID = 1L;
}
