/*
 * Resolves resource ids in the app's own package from a name and a type, so code can refer to
 * layouts, views and drawables by string.
 */
package com.game.qyGame.utils;

import android.content.Context;

/** 按名字取应用包内的资源 id */
public class GameResourceUtil {

    public static int getLayoutId(Context context, String name) {
        return getResId(context, name, "layout");
    }

    public static int getId(Context context, String name) {
        return getResId(context, name, "id");
    }

    public static int getDrawableId(Context context, String name) {
        return getResId(context, name, "drawable");
    }

    /**
     * Resources.getIdentifier returns 0 when no resource of that name and type exists, so callers
     * get 0 rather than an exception.
     */
    private static int getResId(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
