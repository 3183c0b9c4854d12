/*
 * A RelativeLayout that adds nothing; its two-argument constructor is the one Android calls when
 * inflating the view from XML.
 */
package com.game.qyGame.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** 游戏加载的父 view（activity_main 的 root_view） */
public class MyRelativeLayout extends RelativeLayout {

    public MyRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
