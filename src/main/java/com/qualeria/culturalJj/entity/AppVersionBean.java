/*
 * Gson target for a version response: status plus one data object with number, URL and remark, all
 * strings.
 */
package com.qualeria.culturalJj.entity;

public class AppVersionBean {

    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * A JSON number such as 12 is read into this String as "12".
         */
        private String versionNo;
        private String versionUrl;
        private String versionRemark;

        public String getVersionNo() {
            return versionNo;
        }

        public String getVersionUrl() {
            return versionUrl;
        }

        public String getVersionRemark() {
            return versionRemark;
        }
    }
}
