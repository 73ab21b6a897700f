/*
 * Shared by calls such as ResetPswFixModel.post; a JSON number in either key is read as its text.
 */
package com.qualeria.culturalJj.entity;

/**
 * {status, data}: data is a message, or the one value that the call returns.
 */
public class ResultBean {

    private String status;
    private String data;

    public String getStatus() {
        return status;
    }

    public String getData() {
        return data;
    }
}
