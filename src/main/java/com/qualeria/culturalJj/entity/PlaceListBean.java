/*
 * Gson target for a list of places, each a code, a name and an address; status and data sit at the
 * top level.
 */
package com.qualeria.culturalJj.entity;

import java.util.List;

public class PlaceListBean {

    private String status;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Text, so leading zeros in a JSON string value survive.
         */
        private String placeCode;
        private String placeName;
        private String placeAddress;

        public String getPlaceCode() {
            return placeCode;
        }

        public String getPlaceName() {
            return placeName;
        }

        public String getPlaceAddress() {
            return placeAddress;
        }
    }
}
