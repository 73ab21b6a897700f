/*
 * Gson target for one room's detail, two levels deep: data holds the room's id, name and capacity,
 * and bookList nests one entry per element of the bookList array, each with its own id, date, time
 * and status.
 */
package com.qualeria.culturalJj.entity;

import java.util.List;

public class RoomDetailBean {

    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String roomId;
        private String roomName;
        private String roomCapacity;
        /**
         * Gson builds each BookListBean from the array; an empty array gives an empty list, a
         * missing key null.
         */
        private List<BookListBean> bookList;

        public String getRoomId() {
            return roomId;
        }

        public String getRoomName() {
            return roomName;
        }

        public String getRoomCapacity() {
            return roomCapacity;
        }

        public List<BookListBean> getBookList() {
            return bookList;
        }

        public static class BookListBean {
            private String bookId;
            private String bookDate;
            private String bookTime;
            /**
             * Text; a numeric JSON value is kept as its string form.
             */
            private String bookStatus;

            public String getBookId() {
                return bookId;
            }

            public String getBookDate() {
                return bookDate;
            }

            public String getBookTime() {
                return bookTime;
            }

            public String getBookStatus() {
                return bookStatus;
            }
        }
    }
}
