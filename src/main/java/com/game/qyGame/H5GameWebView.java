/*
 * A Tencent X5 WebView subclass that hosts the H5 game page. Both constructors log which browser
 * core is active and then run initSetting. That method exposes a QYSDK object to page scripts and
 * turns on JavaScript, DOM storage, database and app cache under the app's files directory. It
 * also hides scrollbars and overscroll, installs a WebViewClient, and allows remote debugging only
 * in debuggable builds. A single optional reload listener can be registered, and
 * reloadUrlNecessary hands the view to it when one is set.
 */
package com.game.qyGame;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;

import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashMap;

public class H5GameWebView extends WebView {

    private String baseCDNUrl;

    public H5GameWebView(Context p_context) {
        super(p_context);
        // A non-null extension means the X5 core is in use rather than the system WebView; the
        // result is only logged and does not change the setup.
        if (getX5WebViewExtension() != null) {
            Log.e("getX5WebViewExtension", "getX5WebViewExtension == X5");
        } else {
            Log.e("getX5WebViewExtension", "getX5WebViewExtension == webview");
        }
        initSetting();
    }

    /**
     * Constructor used for layout inflation; it does the same core check and setup as the
     * one-argument constructor.
     */
    public H5GameWebView(Context p_context,
                         AttributeSet p_attrs) {
        super(p_context, p_attrs);
        if (getX5WebViewExtension() != null) {
            Log.e("getX5WebViewExtension", "getX5WebViewExtension == X5");
        } else {
            Log.e("getX5WebViewExtension", "getX5WebViewExtension == webview");
        }
        initSetting();
    }

    private void initSetting() {
        // Each view gets its own QYSDK instance, which page scripts reach as window.H5GameAndroid,
        // the value of H5GameJsInterface.INTERFACE_NAME.
        final QYSDK sdk = new QYSDK();
        addJavascriptInterface(sdk,H5GameJsInterface.INTERFACE_NAME);
        WebSettings m_settings = getSettings();


        m_settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        m_settings.setAppCacheEnabled(true);
        CookieManager cookieJar = CookieManager.getInstance();
        cookieJar.setAcceptCookie(true);
        // 如果访问的页面中有Javascript，则webview必须设置支持Javascript
        m_settings.setJavaScriptEnabled(true);
        // 支持js调用windows.open打开新页面
        m_settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 开启 DOM storage API 功能
        m_settings.setDomStorageEnabled(true);

        // 设置缓存
        String cacheDirPath = getContext().getFilesDir().getAbsolutePath() + "/cache/";
        // The cache lives under the app's private files directory, so it is removed along with the
        // app's data.
        m_settings.setAppCachePath(cacheDirPath); //设置缓存路径
        // 100 * 1024 * 1024 = 104,857,600 bytes, that is 100 MiB.
        m_settings.setAppCacheMaxSize(100 * 1024 * 1024);// 设置缓存大小
        m_settings.setAppCacheEnabled(true);
        //缓存模式
        m_settings.setCacheMode(android.webkit.WebSettings.LOAD_DEFAULT);

        // 设置数据库路径
        String dbPath = getContext().getFilesDir().getAbsolutePath() + "/db/";
        // Databases get their own db folder beside the cache folder in the files directory.
        m_settings.setDatabasePath(dbPath);
        // 开启数据库存储
        m_settings.setDatabaseEnabled(true);

        Log.d("dbPath : ",dbPath);

        // 所有页面加载都用本WebView打开
        setWebViewClient(new WebViewClient());

        setWebChromeClient(new WebChromeClient());

        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        setScrollContainer(false);
        setOverScrollMode(OVER_SCROLL_NEVER);

        // This client replaces the plain one set above, so its overrides are the ones in effect
        // for every load.
        setWebViewClient(new WebViewClient(){
            @Override
            public void onReceivedError(com.tencent.smtt.sdk.WebView p_view,
                                        int p_errorCode,
                                        String p_description,
                                        String p_failingUrl) {
                // The error callbacks add nothing and fall back to the default behaviour.
                super.onReceivedError(p_view, p_errorCode, p_description, p_failingUrl);
            }

            @Override
            public void onReceivedError(com.tencent.smtt.sdk.WebView p_view,
                                        WebResourceRequest p_request,
                                        WebResourceError p_error) {
                super.onReceivedError(p_view, p_request, p_error);
            }

            @Override
            public void onReceivedHttpError(com.tencent.smtt.sdk.WebView p_view,
                                            WebResourceRequest p_request,
                                            WebResourceResponse p_errorResponse) {
                super.onReceivedHttpError(p_view, p_request, p_errorResponse);
            }


            @Override
            public WebResourceResponse shouldInterceptRequest(com.tencent.smtt.sdk.WebView view,
                                                              WebResourceRequest request) {
                // The URL is prefixed with "url:", so the substrings worked out below keep that
                // prefix.
                String url = request.getUrl().toString();
                StringBuilder resourceLocalUrl = new StringBuilder();
                resourceLocalUrl.append("url:");
                resourceLocalUrl.append(url);
                // Without a resource map, every request goes to the default network or cache
                // loading.
                if(H5GameWebView.this.gameResHashMap == null){
                    return super.shouldInterceptRequest(view, request);
                }
                if(resourceLocalUrl.toString().contains("?v=")){
                    // The pattern escapes the question mark because split takes a regular
                    // expression.
                    String[] resName = resourceLocalUrl.toString().split("\\?v=");
                    String resHashMapKey = resourceLocalUrl.toString().replace(resourceLocalUrl.toString().substring(
                            resourceLocalUrl.toString().lastIndexOf("/") + 1),"");
                    return super.shouldInterceptRequest(view, request);
                }else{
                    return super.shouldInterceptRequest(view, request);
                }

            }
        });

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 可调试的包才开启WebView远程调试
            if (0 != (getContext().getApplicationInfo().flags &
                    ApplicationInfo.FLAG_DEBUGGABLE)) {
                android.webkit.WebView.setWebContentsDebuggingEnabled(true);
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21, an HTTPS page may not load HTTP subresources at all.
            m_settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
    }

    /**
     * A null view is ignored, and no page is loaded.
     */
    private void loadEmptyUrl(WebView p_view) {
        // 加载空白页面
        if (p_view != null) {
            p_view.loadUrl("about:blank");
        }
    }


    /**
     * If no listener is registered, nothing happens and the page is not reloaded.
     */
    private void reloadUrlNecessary(WebView p_view) {
        if (mOnRequireToReloadUrlListener != null) {
            mOnRequireToReloadUrlListener.handleReload(p_view);
        }
    }
    private HashMap<String, String> gameResHashMap;

    // 需要重新加载页面时的回调
    public interface OnRequireToReloadUrlListener {
        void handleReload(WebView p_webView);
    }

    /**
     * Only one listener is held, so a later call replaces it and passing null clears it.
     */
    private OnRequireToReloadUrlListener mOnRequireToReloadUrlListener;

    public void setOnRequireToReloadUrlListener(OnRequireToReloadUrlListener p_listener) {
        mOnRequireToReloadUrlListener = p_listener;
    }

}
