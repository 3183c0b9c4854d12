/*
 * Converts design-unit sizes, margins and text sizes into pixels for real layouts.
 */
package com.welnoTec.gamesdk.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welnoTec.gamesdk.view.ViewSize;

/** 屏幕适配：把设计稿（W*H）上的尺寸与位置换算到实际的父布局（parentW*parentH）上 */
public class ScreenUtils {

	public void reset(DisplayMetrics dm, View view, float width, float height, int parentW, int parentH,
			float left, float top, float W, float H) {
		// The view's layout params must be MarginLayoutParams, or this cast throws.
		ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
		// Each value is scaled by the parent-to-design ratio on its own axis and then truncated.
		// For example, width 200 on a 1000-wide design in a 540-pixel parent gives 108.
		p.width = (int) (parentW * width / W);
		p.height = (int) (parentH * height / H);
		p.leftMargin = (int) (parentW * left / W);
		p.topMargin = (int) (parentH * top / H);
		view.setLayoutParams(p);
	}

	/** 字号按屏幕宽度与设计稿宽度之比缩放 */
	public void resetTextSize(Context context, DisplayMetrics dm, TextView view, float size) {
		// The size is scaled by screen width over design width and then converted. For example, 30
		// with W 1080 on a 720-pixel screen gives 20 pixels before px2sp.
		view.setTextSize(ViewSize.px2sp(context, size * dm.widthPixels / ViewSize.W));
	}
}
