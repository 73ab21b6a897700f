/*
 * Gson target for one room order: status plus a data object with the booked room, date and time,
 * the orderer's name and phone, purpose and order status.
 */
package com.qualeria.culturalJj.entity;

public class OrderDetailRoomBean {

    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The first six fields repeat RoomBookInfoBean's data; purpose and orderStatus are what
         * this one adds.
         */
        private String roomOrderId;
        private String roomName;
        private String bookDate;
        private String bookTime;
        private String orderName;
        private String orderTel;
        private String purpose;
        /**
         * A status inside data, separate from the outer response status.
         */
        private String orderStatus;

        public String getRoomOrderId() {
            return roomOrderId;
        }

        public String getRoomName() {
            return roomName;
        }

        public String getBookDate() {
            return bookDate;
        }

        public String getBookTime() {
            return bookTime;
        }

        public String getOrderName() {
            return orderName;
        }

        public String getOrderTel() {
            return orderTel;
        }

        public String getPurpose() {
            return purpose;
        }

        public String getOrderStatus() {
            return orderStatus;
        }
    }
}
