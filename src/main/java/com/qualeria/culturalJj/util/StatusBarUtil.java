/*
 * Status bar helpers for an Activity's window: icon tint and background colour.
 */
package com.qualeria.culturalJj.util;

import android.app.Activity;
import android.view.View;

public class StatusBarUtil {

    /**
     * Dark status bar icons, for a light status bar.
     */
    public static void StatusBarLightMode(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // ORs in the flag so the window's other UI flags stay set.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void setStatusBarColor(Activity activity, int colorId) {
        // colorId is a colour resource id, looked up through the Activity's resources.
        activity.getWindow().setStatusBarColor(activity.getResources().getColor(colorId));
    }
}
