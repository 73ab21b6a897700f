/*
 * Gson target for one venue's detail: id, name and address, collectStatus and wantgoStatus, and a
 * browse count, all as strings.
 */
package com.qualeria.culturalJj.entity;

public class SpaceDetailBean {

    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String venueId;
        private String venueName;
        private String venueAddress;
        /**
         * These two are text as sent; a JSON boolean true would be read as "true".
         */
        private String collectStatus;
        private String wantgoStatus;
        /**
         * A number such as 120 is kept as "120".
         */
        private String browseCount;

        public String getVenueId() {
            return venueId;
        }

        public String getVenueName() {
            return venueName;
        }

        public String getVenueAddress() {
            return venueAddress;
        }

        public String getCollectStatus() {
            return collectStatus;
        }

        public String getWantgoStatus() {
            return wantgoStatus;
        }

        public String getBrowseCount() {
            return browseCount;
        }
    }
}
