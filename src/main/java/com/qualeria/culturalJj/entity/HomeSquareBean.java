/*
 * A bare comment entry with id, user name and remark, with no status or data wrapper, filled by
 * Gson field name.
 */
package com.qualeria.culturalJj.entity;

public class HomeSquareBean {

    private String commentId;
    private String userName;
    private String commentRemark;

    public String getCommentId() {
        return commentId;
    }

    public String getUserName() {
        return userName;
    }

    public String getCommentRemark() {
        return commentRemark;
    }
}
