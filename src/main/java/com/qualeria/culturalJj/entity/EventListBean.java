/*
 * Gson target for a list of activities with id, name, start time and distance, plus a venueId per
 * item, under the usual status and data wrapper.
 */
package com.qualeria.culturalJj.entity;

import java.util.List;

public class EventListBean {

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
        private String venueId;
        private String activityStartTime;
        /**
         * A String: a numeric JSON value such as 1.5 is read as the text "1.5", and a missing key
         * leaves null.
         */
        private String distance;

        public String getActivityId() {
            return activityId;
        }

        public String getActivityName() {
            return activityName;
        }

        public String getVenueId() {
            return venueId;
        }

        public String getActivityStartTime() {
            return activityStartTime;
        }

        public String getDistance() {
            return distance;
        }
    }
}
