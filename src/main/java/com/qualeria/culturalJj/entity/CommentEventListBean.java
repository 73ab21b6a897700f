/*
 * Gson target for a comment list, each item an id, commentRkId, remark and star value;
 * CommentSpaceListBean reuses it unchanged.
 */
package com.qualeria.culturalJj.entity;

import java.util.List;

public class CommentEventListBean {

    private String status;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String commentId;
        private String commentRkId;
        private String commentRemark;
        /**
         * Kept as text: a JSON number such as 4 arrives as "4", so arithmetic on it needs parsing
         * first.
         */
        private String commentStar;

        public String getCommentId() {
            return commentId;
        }

        public String getCommentRkId() {
            return commentRkId;
        }

        public String getCommentRemark() {
            return commentRemark;
        }

        public String getCommentStar() {
            return commentStar;
        }
    }
}
