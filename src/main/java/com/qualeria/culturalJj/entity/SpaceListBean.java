/*
 * Gson target for a list of venues with id, name, address and distance, wrapped in status and
 * data; missing keys give null.
 */
package com.qualeria.culturalJj.entity;

import java.util.List;

public class SpaceListBean {

    private String status;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String venueId;
        private String venueName;
        private String venueAddress;
        /**
         * Text: a JSON number such as 2.3 is read as "2.3".
         */
        private String distance;

        public String getVenueId() {
            return venueId;
        }

        public String getVenueName() {
            return venueName;
        }

        public String getVenueAddress() {
            return venueAddress;
        }

        public String getDistance() {
            return distance;
        }
    }
}
