/*
 * Gson target for a list of antiques: status plus an array of items, each with id, name, dynasty
 * and type name as text.
 */
package com.qualeria.culturalJj.entity;

import java.util.List;

public class AntiqueListBean {

    private String status;
    /**
     * An empty JSON array gives an empty list; a missing or null data key leaves this null.
     */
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
        private String antiqueDynasty;
        private String antiqueTypeName;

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
    }
}
