/*
 * Gson target for a list of users, each a userId and userName, under status and data; absent keys
 * stay null.
 */
package com.qualeria.culturalJj.entity;

import java.util.List;

public class ZanListBean {

    private String status;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String userId;
        private String userName;

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }
    }
}
