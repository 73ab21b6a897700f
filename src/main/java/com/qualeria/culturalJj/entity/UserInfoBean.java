/*
 * Signed-in user as parsed by MyApplication.getUserinfo; it holds just userId, and other stored
 * keys are dropped.
 */
package com.qualeria.culturalJj.entity;

public class UserInfoBean {

    private String userId;

    public String getUserId() {
        return userId;
    }
}
