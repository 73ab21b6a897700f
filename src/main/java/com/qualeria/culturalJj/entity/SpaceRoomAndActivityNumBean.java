/*
 * Gson target for two counts, roomCount and activityCount, held as strings in data; a JSON number
 * 3 is read as "3".
 */
package com.qualeria.culturalJj.entity;

public class SpaceRoomAndActivityNumBean {

    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String roomCount;
        private String activityCount;

        public String getRoomCount() {
            return roomCount;
        }

        public String getActivityCount() {
            return activityCount;
        }
    }
}
