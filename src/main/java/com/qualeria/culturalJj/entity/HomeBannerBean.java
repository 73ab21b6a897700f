/*
 * Gson target for a list of adverts, each with id, title, image URL and target URL, all plain
 * strings.
 */
package com.qualeria.culturalJj.entity;

import java.util.List;

public class HomeBannerBean {

    private String status;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String advertId;
        private String advertTitle;
        /**
         * Neither URL is checked here; each is null when its key is missing and empty if the
         * server sends an empty string.
         */
        private String advertImgUrl;
        private String advertUrl;

        public String getAdvertId() {
            return advertId;
        }

        public String getAdvertTitle() {
            return advertTitle;
        }

        public String getAdvertImgUrl() {
            return advertImgUrl;
        }

        public String getAdvertUrl() {
            return advertUrl;
        }
    }
}
