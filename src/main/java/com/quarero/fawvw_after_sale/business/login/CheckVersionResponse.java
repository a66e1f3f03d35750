/*
 * Holds the checkVersion reply: the inherited status plus one VersionBean with the server's
 * version string, content text, download URL and a force-update flag.
 */
package com.quarero.fawvw_after_sale.business.login;

import com.quarero.fawvw_after_sale.base.BaseResponse;

/**
 * 检查更新(checkVersion)的返回
 */
public class CheckVersionResponse extends BaseResponse {

    private VersionBean version;

    public VersionBean getVersion() {
        return version;
    }

    public static class VersionBean {
        /**
         * 服务器上的版本号，如 "1.0.1"
         */
        private String version;
        private String content;
        private String url;
        private boolean isForceUpdate;

        public String getVersion() {
            return version;
        }

        public String getContent() {
            return content;
        }

        public String getUrl() {
            return url;
        }

        /**
         * The getter keeps the doubled name isIsForceUpdate, and callers must use that spelling.
         */
        public boolean isIsForceUpdate() {
            return isForceUpdate;
        }
    }
}
