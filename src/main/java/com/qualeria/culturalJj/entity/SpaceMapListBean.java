/*
 * Gson target for venues with coordinates: each item has id, name, venueLat and venueLon inside
 * the status and data wrapper.
 */
package com.qualeria.culturalJj.entity;

import java.util.List;

public class SpaceMapListBean {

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
        /**
         * Both coordinates are strings and must be parsed, for example with Double.parseDouble,
         * before use; null when absent.
         */
        private String venueLat;
        private String venueLon;

        public String getVenueId() {
            return venueId;
        }

        public String getVenueName() {
            return venueName;
        }

        public String getVenueLat() {
            return venueLat;
        }

        public String getVenueLon() {
            return venueLon;
        }
    }
}
