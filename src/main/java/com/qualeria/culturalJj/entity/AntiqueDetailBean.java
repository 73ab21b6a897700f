/*
 * Gson target for one antique's detail: a status string plus a single data object, filled by field
 * name with no setters; unknown JSON keys are ignored and missing ones stay null.
 */
package com.qualeria.culturalJj.entity;

public class AntiqueDetailBean {

    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String antiqueId;
        private String antiqueName;
        private String antiqueDynasty;
        private String antiqueTypeName;
        /**
         * The one field here that AntiqueListBean's items lack.
         */
        private String antiqueRemark;

        public String getAntiqueId() {
            return antiqueId;
        }

        public String getAntiqueName() {
            return antiqueName;
        }

        public String getAntiqueDynasty() {
            return antiqueDynasty;
        }

        public String getAntiqueTypeName() {
            return antiqueTypeName;
        }

        public String getAntiqueRemark() {
            return antiqueRemark;
        }
    }
}
