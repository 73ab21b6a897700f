/*
 * A bare content item with id, title and type, not wrapped in status and data as the response
 * beans are.
 */
package com.qualeria.culturalJj.entity;

public class HomeContentBean {

    private String contentId;
    private String contentTitle;
    private String contentType;

    public String getContentId() {
        return contentId;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public String getContentType() {
        return contentType;
    }
}
