/*
 * RippleView subtype adding only constructors; the one taking Context and AttributeSet is what
 * layout inflation calls.
 */
package com.qualeria.culturalJj.customView;

import android.content.Context;
import android.util.AttributeSet;

import com.andexert.library.RippleView;

/**
 * The RippleView of commit buttons.
 */
public class CommitRippleView extends RippleView {

    public CommitRippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommitRippleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
