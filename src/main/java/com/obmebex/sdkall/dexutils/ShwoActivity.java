/*
 * Shows the aggregate payment page in a WebView created in code and used as the whole content
 * view.
 */
package com.obmebex.sdkall.dexutils;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import com.obmebex.sdkall.utils.Utils;

/** 聚合支付页，extra "data" 为 '#' 连接的订单数据 */
public class ShwoActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        // The URL is the manifest meta-data com_sdk_host plus the pay path. The order string is
        // percent-encoded so its '#' separators reach the server as data instead of starting a URL
        // fragment.
        webView.loadUrl(Utils.getMeTaData(this, "com_sdk_host") + "/sdkall/pay?data=" + Uri.encode(getIntent().getStringExtra("data")));
    }
}
