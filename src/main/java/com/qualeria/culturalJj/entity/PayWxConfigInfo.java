/*
 * Gson target for a status plus a data object of six string fields, appid, partnerid, prepayid,
 * noncestr, timestamp and sign, each named exactly as its JSON key.
 */
package com.qualeria.culturalJj.entity;

public class PayWxConfigInfo {

    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        /**
         * Kept as text, so a JSON number is read as its digits unchanged, with no conversion to a
         * long.
         */
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
