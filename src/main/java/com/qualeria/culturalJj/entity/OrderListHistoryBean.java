/*
 * Gson target for an order history list; each item carries id, type, title and status, so orders
 * of different types share one list.
 */
package com.qualeria.culturalJj.entity;

import java.util.List;

public class OrderListHistoryBean {

    private String status;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String orderId;
        private String orderType;
        private String orderTitle;
        /**
         * Separate from the outer status, which describes the response itself.
         */
        private String orderStatus;

        public String getOrderId() {
            return orderId;
        }

        public String getOrderType() {
            return orderType;
        }

        public String getOrderTitle() {
            return orderTitle;
        }

        public String getOrderStatus() {
            return orderStatus;
        }
    }
}
