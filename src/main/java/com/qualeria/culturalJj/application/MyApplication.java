/*
 * Keeps the running Application in a static field so static code can reach a Context, and reads
 * the signed-in user back from default SharedPreferences on every call.
 */
package com.qualeria.culturalJj.application;

import android.app.Application;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.qualeria.culturalJj.entity.UserInfoBean;

public class MyApplication extends Application {

    private static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must be set before any static getUserinfo call, since that method reads preferences
        // through this instance.
        instance = this;
    }

    /**
     * The signed-in user, kept by the sign-in flow as Gson JSON under "userInfo"; null when nobody
     * is signed in.
     */
    public static UserInfoBean getUserinfo() {
        String json = PreferenceManager.getDefaultSharedPreferences(instance).getString("userInfo", null);
        return json == null ? null : new Gson().fromJson(json, UserInfoBean.class);
    }
}
