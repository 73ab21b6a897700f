/*
 * Gson target for one activity order: status plus a data object with order id, activity name,
 * price and order status.
 */
package com.qualeria.culturalJj.entity;

public class OrderDetailEventBean {

    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String activityOrderId;
        private String activityName;
        /**
         * Price arrives as text, so a JSON number such as 9.9 is kept as "9.9" with no rounding.
         */
        private String orderPrice;
        private String orderStatus;

        public String getActivityOrderId() {
            return activityOrderId;
        }

        public String getActivityName() {
            return activityName;
        }

        public String getOrderPrice() {
            return orderPrice;
        }

        public String getOrderStatus() {
            return orderStatus;
        }
    }
}
