/*
 * Gson target for a room order response: status plus a data object naming the booking by bookId,
 * the room by id and name, and its date and time.
 */
package com.qualeria.culturalJj.entity;

public class RoomOrderBean {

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
         * Same key name as in RoomDetailBean's bookList entries.
         */
        private String bookId;
        private String roomId;
        private String roomName;
        private String bookDate;
        private String bookTime;

        public String getBookId() {
            return bookId;
        }

        public String getRoomId() {
            return roomId;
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
    }
}
