/*
 * Reads values from the app's manifest meta-data.
 */
package com.obmebex.sdkall.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class Utils {

    /** manifest 里字符串类型的 meta-data */
    public static String getMeTaData(Context ctx, String key) {
        // Bundle.getString returns null when the key is missing or the value is not a string, so a
        // numeric value needs getNOXMeTaData.
        return metaData(ctx).getString(key);
    }

    /** manifest 里任意类型的 meta-data（如数字）转成字符串 */
    public static String getNOXMeTaData(Context ctx, String key) {
        // String.valueOf turns a missing key into the text "null".
        return String.valueOf(metaData(ctx).get(key));
    }

    private static Bundle metaData(Context ctx) {
        try {
            return ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            // Not expected for the app's own package name, so the exception is rethrown unchecked.
            throw new RuntimeException(e);
        }
    }
}
