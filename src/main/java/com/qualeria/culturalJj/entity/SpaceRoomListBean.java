/*
 * Gson target for a list of rooms, each with id, name and capacity as text; RoomDetailBean carries
 * the same three plus bookList.
 */
package com.qualeria.culturalJj.entity;

import java.util.List;

public class SpaceRoomListBean {

    private String status;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String roomId;
        private String roomName;
        private String roomCapacity;

        public String getRoomId() {
            return roomId;
        }

        public String getRoomName() {
            return roomName;
        }

        public String getRoomCapacity() {
            return roomCapacity;
        }
    }
}
