/*
 * Gson target for a list of antiques reduced to id and name, under the usual status and data
 * wrapper; missing keys stay null.
 */
package com.qualeria.culturalJj.entity;

import java.util.List;

public class SpaceCollectBodyListBean {

    private String status;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String antiqueId;
        private String antiqueName;

        public String getAntiqueId() {
            return antiqueId;
        }

        public String getAntiqueName() {
            return antiqueName;
        }
    }
}
