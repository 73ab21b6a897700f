/*
 * Gson target for a list of activities reduced to id and name; data is null when the response has
 * no data key, and empty for an empty array.
 */
package com.qualeria.culturalJj.entity;

import java.util.List;

public class CollectEventListBean {

    private String status;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String activityId;
        private String activityName;

        public String getActivityId() {
            return activityId;
        }

        public String getActivityName() {
            return activityName;
        }
    }
}
