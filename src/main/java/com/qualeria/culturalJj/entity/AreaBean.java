/*
 * Gson target for a list of areas, each an id and a name; status and every field are kept as text,
 * null when absent.
 */
package com.qualeria.culturalJj.entity;

import java.util.List;

public class AreaBean {

    private String status;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String areaId;
        private String areaName;

        public String getAreaId() {
            return areaId;
        }

        public String getAreaName() {
            return areaName;
        }
    }
}
