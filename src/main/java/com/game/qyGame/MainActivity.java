/*
 * Runs the game's single screen: a login page with an agreement checkbox and clickable agreement
 * text, then an H5 game in a WebView once the SDK reports a successful login. onCreate inflates
 * the views, hooks up the JavaScript bridge, builds the agreement text and starts the QYManager
 * singleton with a listener. The listener's onInit sets h5Init, which later decides what Back and
 * onRestart do. Its onLogin hides the login controls and loads the game URL with the login fields
 * as query parameters. Lifecycle calls are forwarded to the SDK, and a CPU wake lock is held
 * between onStart and onStop.
 */
package com.game.qyGame;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.game.qyGame.utils.GameResourceUtil;
import com.game.qyGame.utils.MyRelativeLayout;
import com.obmebex.sdkall.QYManager;
import com.obmebex.sdkall.entity.CallbackInfo;
import com.obmebex.sdkall.entity.QYPlatform;
import com.obmebex.sdkall.entity.SdkInitInfo;
import com.obmebex.sdkall.listener.SDKListener;
import com.obmebex.sdkall.request.JsonCallBack;
import com.obmebex.sdkall.request.JsonCallBack2;
import com.obmebex.sdkall.utils.LogUtil;
import com.tencent.smtt.sdk.WebView;

public class MainActivity extends AppCompatActivity {

    public static int NETWORK_ACTIVITY_BACK = 9999;
    private WebView mH5GameWebView; // 加载H5游戏网页的webview
    /**
     * Set to true only by the SDK's onInit callback with code 0; onKeyDown and onRestart branch on
     * it, so it decides whether Back asks for confirmation or calls sdkExit.
     */
    public boolean h5Init = false; // 是否初始化
    private MyRelativeLayout root_view; //游戏加载的父view

    /**
     * Null means no lock is held, which lets acquireWakeLock and releaseWakeLock be called
     * repeatedly without taking or releasing a lock twice.
     */
    private PowerManager.WakeLock mWakeLock;
    /**
     * Set by isPackName from the package-name suffix; used only to make the login button visible
     * again.
     */
    private boolean ishuawei = false;
    private boolean isinit_login = true;

    private Button btn_lg;
    private TextView tv_showagreement;
    private CheckBox cb_agreement;
    /**
     * Compared in onRequestPermissionsResult; it starts empty, so that scan does nothing until the
     * array is replaced.
     */
    private String[] denied = new String[0];

    private void initView() {

        Log.e("", "H5GameActivity initView");
        {

            // These fullscreen flags are set here only from API 28; NavigationBarStatusBar sets a
            // wider set whenever the window gains focus, from API 19.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) { // SDK 28 及以上全屏

                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN);

            }
        }

        ScreenView(MainActivity.this);
        acquireWakeLock(); // 保持唤醒
        // Keeps the screen on while this window is shown; this is separate from the wake lock,
        // which onStop releases.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        root_view = (MyRelativeLayout) findViewById(GameResourceUtil.getId(MainActivity.this, "root_view"));

        // The lookups below depend on this inflated layout, so they must follow it.
        setContentView(GameResourceUtil.getLayoutId(MainActivity.this, "activity_main"));
        findViewById(GameResourceUtil.getId(MainActivity.this, "root_view")).setFitsSystemWindows(true);
        findViewById(GameResourceUtil.getId(MainActivity.this, "root_view")).setBackgroundResource(GameResourceUtil.getDrawableId(MainActivity.this, "login_bg"));
        btn_lg = (Button) findViewById(GameResourceUtil.getId(MainActivity.this, "btn_lg"));
        tv_showagreement = (TextView) findViewById(GameResourceUtil.getId(MainActivity.this, "tv_showagreement"));
        cb_agreement = (CheckBox) findViewById(GameResourceUtil.getId(MainActivity.this, "cb_agreement"));
        // Login controls start visible, with the agreement pre-checked and the button enabled;
        // onLogin hides them after a successful login.
        cb_agreement.setVisibility(View.VISIBLE);
        tv_showagreement.setVisibility(View.VISIBLE);
        btn_lg.setVisibility(View.VISIBLE);
        cb_agreement.setChecked(true);
        btn_lg.setEnabled(true);
    }


    // 加载H5游戏的webview，初始化js与java交互类
    private void initWebview() {

        // The WebView stays hidden until onLogin succeeds and loads the game URL into it.
        mH5GameWebView = (WebView) findViewById(GameResourceUtil.getId(MainActivity.this, "mir_wv_h5"));
        mH5GameWebView.setVisibility(View.GONE);
        // Exposes the @JavascriptInterface methods of QYSDK to page scripts under the global name
        // QYSDK, so the game page can pay, report role data, log out or switch account.
        mH5GameWebView.addJavascriptInterface(new QYSDK(), "QYSDK");
    }

    // 保持唤醒
    private void acquireWakeLock() {
        if (null == mWakeLock) {
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            // A partial lock keeps the CPU running, and the tag is this class's canonical name.
            mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, this.getClass().getCanonicalName());
            mWakeLock.acquire();
        }
    }

    // 解除唤醒
    private void releaseWakeLock() {
        if (null != mWakeLock) {
            // Clearing the field lets the next onStart create a fresh lock.
            mWakeLock.release();
            mWakeLock = null;
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("", "H5GameActivity onActivityResult");
        if (requestCode == NETWORK_ACTIVITY_BACK) {

            // do nothing
        }
        // Every result reaches the SDK, whatever its request code.
        QYManager.getInstace().onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.e("", "H5GameActivity onConfigurationChanged");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before initView, because a window feature must be requested before setContentView
        // adds content.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Log.e("", "H5GameActivity onCreate");
        // Order matters: initView inflates the views that initWebview, TextAgreementSet and
        // initListener look up, and initSDK's listener touches them when login completes.
        initView(); // 初始化UI界面
        initWebview(); // 初始化webview
        TextAgreementSet();
        isPackName();
        initSDK();
        if (ishuawei) btn_lg.setVisibility(View.VISIBLE);
        initListener();
    }
    
    /**用户协议*/
    private void TextAgreementSet(){
        // In this text 用户协议 starts at index 4 and 隐私政策 at index 9, so the spans below cover [4,8)
        // and [9,13); both phrases must stay inside protocolTxt, or indexOf returns -1 and setSpan
        // throws.
        final String protocolTxt = "请先同意用户协议和隐私政策";			//整段
        String agreement = "用户协议";		                //同意协议1文字
        String private_policy = "隐私政策";	                //同意协议2文字
        int start = protocolTxt.indexOf(agreement);					//同意协议1起点
        int end = protocolTxt.indexOf(private_policy);				//同意协议2起点
        SpannableString span = new SpannableString(protocolTxt);	//用于设置协议文本
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.BLUE);
        span.setSpan(colorSpan, start, start + agreement.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.BLUE);
        span.setSpan(colorSpan1, end, end + private_policy.length(),Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // With dip set to true, 16 means 16 density-independent pixels.
        AbsoluteSizeSpan textSize = new AbsoluteSizeSpan(16, true);
        span.setSpan(textSize, start, start + agreement.length(),Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        AbsoluteSizeSpan textSize1 = new AbsoluteSizeSpan(16, true);
        span.setSpan(textSize1, end, end + private_policy.length(),Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // One dialog serves both links, and its width is 80% of the display width: for example,
        // 1080 px gives 864.
        ShowDiaLog mDialog = new ShowDiaLog(this);
        WindowManager wm = getWindowManager();
        Display d = wm.getDefaultDisplay();
        WindowManager.LayoutParams p = mDialog.getWindow().getAttributes();
        p.width = (int) (d.getWidth() * 0.8);
        mDialog.getWindow().setAttributes(p);
        ClickableSpan clickableSpanUser = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                mDialog.show();
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false); //去除超链接的下划线
            }
        };
        span.setSpan(clickableSpanUser, start, start + agreement.length(),Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ClickableSpan clickableSpanPrivate = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                mDialog.show();
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false); //去除超链接的下划线
            }
        };
        span.setSpan(clickableSpanPrivate, end, end + private_policy.length(),Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // LinkMovementMethod dispatches taps to the ClickableSpans, and without it the links would
        // not react; the transparent highlight hides the tap color.
        tv_showagreement.setHighlightColor(Color.TRANSPARENT); //设置点击后的颜色为透明
        tv_showagreement.setMovementMethod(LinkMovementMethod.getInstance());
        tv_showagreement.setText(span);
    }
    /**
     * Builds the same kind of clickable prompt for 请先同意隐私政策, where 隐私政策 covers [4,8); both
     * clickable spans open one ShowDiaLog sized to 80% of the display width.
     */
    private void T_TextAgreementSet(){
        final String protocolTxt = "请先同意隐私政策";			//整段
        String agreement = "";		                //同意协议1文字
        String private_policy = "隐私政策";	                //同意协议2文字
        int start = protocolTxt.indexOf(agreement);					//同意协议1起点
        int end = protocolTxt.indexOf(private_policy);				//同意协议2起点
        SpannableString span = new SpannableString(protocolTxt);	//用于设置协议文本
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.BLUE);
        span.setSpan(colorSpan, start, start + agreement.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.BLUE);
        span.setSpan(colorSpan1, end, end + private_policy.length(),Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        AbsoluteSizeSpan textSize = new AbsoluteSizeSpan(16, true);
        span.setSpan(textSize, start, start + agreement.length(),Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        AbsoluteSizeSpan textSize1 = new AbsoluteSizeSpan(16, true);
        span.setSpan(textSize1, end, end + private_policy.length(),Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ShowDiaLog mDialog = new ShowDiaLog(this);
        WindowManager wm = getWindowManager();
        Display d = wm.getDefaultDisplay();
        WindowManager.LayoutParams p = mDialog.getWindow().getAttributes();
        p.width = (int) (d.getWidth() * 0.8);
        mDialog.getWindow().setAttributes(p);
        ClickableSpan clickableSpanUser = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                mDialog.show();
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false); //去除超链接的下划线
            }
        };
        span.setSpan(clickableSpanUser, start, start + agreement.length(),Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ClickableSpan clickableSpanPrivate = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                mDialog.show();
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false); //去除超链接的下划线
            }
        };
        span.setSpan(clickableSpanPrivate, end, end + private_policy.length(),Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_showagreement.setHighlightColor(Color.TRANSPARENT); //设置点击后的颜色为透明
        tv_showagreement.setMovementMethod(LinkMovementMethod.getInstance());
        tv_showagreement.setText(span);
    }
    private void initListener() {

        // Login starts only when the box is checked; otherwise a long toast asks the user to check
        // it, and nothing reaches the SDK.
        btn_lg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cb_agreement.isChecked()) {
                    QYManager.getInstace().login();
                } else {
                    Toast.makeText(MainActivity.this, "请同意并勾选按钮", Toast.LENGTH_LONG).show();
                }

            }
        });

    }

    // 登录任务：调用 SDK 的登录
    class LoginRunnable implements Runnable {
        @Override
        public void run() {
            QYManager.getInstace().login();
        }
    }

    private void isPackName() {
        try {
            // Reads the installed version name and sets ishuawei from the package-name suffix; if
            // the lookup throws, only the stack trace is printed and ishuawei stays false.
            QYPlatform platformInfo = new QYPlatform();
            String packageName = this.getPackageName();
            Log.e(packageName, "packageName++++");
            PackageInfo packageInfo = this.getPackageManager().getPackageInfo(packageName, 0);
            platformInfo.curGameVersionName = packageInfo.versionName;
            if( packageName.endsWith("huawei")) {
                ishuawei = true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void initSDK() {

        SdkInitInfo sif = new SdkInitInfo();

        sif.setmCtx(this);
        // Passes this activity to the SDK as its context and turns on debug mode; the listener
        // below receives the SDK callbacks.
        sif.setDebugModle(true);

        SDKListener mListener = new SDKListener() {
            // Holds the last string from onLoginRsp; it is read only by the init-failure log.
            private String loginParamStr = "";

            @Override
            public void onInit(int code) {

                // Only code 0 sets h5Init, which changes how Back and onRestart behave.
                if (code == 0) {
                    h5Init = true;

                    Log.e("[微端][安卓]init: ", "h5初始化完成");
                    System.out.print("[微端][安卓]init: h5初始化完成");
                } else
                    Log.e(code + "\n初始化失败", "" + loginParamStr);
            }

            // Stores the login response and logs when login finished before init had reported
            // success.
            public void onLoginRsp(String s) {
                loginParamStr = s;
                if (!h5Init) {
                    Log.d("[微端][安卓]重点", "sdk登录完成，但H5没初始化");
                }

            }

            @Override
            public void onLogin(Object info, int code) {
                // On success the login widgets are hidden, the WebView is shown and the root
                // background is made fully transparent so the game shows through.
                if (code == 0) {
                    btn_lg.setVisibility(View.GONE);
                    mH5GameWebView.setVisibility(View.VISIBLE);
                    cb_agreement.setVisibility(View.INVISIBLE);
                    tv_showagreement.setVisibility(View.INVISIBLE);
                    MainActivity.this.findViewById(GameResourceUtil.getId(MainActivity.this, "root_view")).getBackground().setAlpha(0);
                    // 登陆成功，跳转到H5游戏界面
                    // 把登陆的数据传给webview，H5界面登录的验证

                    CallbackInfo callbackInfo = (CallbackInfo) info;
                    Log.e(callbackInfo.toString(), "callbackInfo.toString()");
                    String uid = callbackInfo.userId;
                    String sign = callbackInfo.sign;
                    String timestamp = callbackInfo.timestamp;
                    String appid = callbackInfo.platfromId;

                    // JsonCallBack2.h5Url is used unless it equals the empty string, in which case
                    // JsonCallBack.H5Url is used; a null h5Url is not equal to "" and so also
                    // takes this first branch.
                    if(!"".equals(JsonCallBack2.h5Url)){
                        // For userId u1, platfromId p, timestamp t and sign s this gives
                        // base?userId=u1&platfromId=p&&timestamp=t&sign=s, with the values
                        // inserted as they are.
                        String url2 = JsonCallBack2.h5Url + "?userId=" + uid + "&platfromId=" + appid + "&&timestamp=" + timestamp + "&sign=" + sign;
                        Log.e(JsonCallBack2.h5Url, "url2+++++++");
                        mH5GameWebView.loadUrl(url2);
                    }else{
                        String url2 = JsonCallBack.H5Url + "?userId=" + uid + "&platfromId=" + appid + "&&timestamp=" + timestamp + "&sign=" + sign;
                        mH5GameWebView.loadUrl(url2);
                        Log.e(JsonCallBack.H5Url, "url2+++++++");
                    }

                } else {
                    // 登陆失败
                    Log.d("callbackInfo\n", info.toString());
                }
            }

            @Override
            public void onLogout(int code) {
                // A success code leads to a call to the SDK's logout; other codes are ignored.
                if (code == 0) {
                    QYManager.getInstace().logout();
                    return;
                }
            }

            @Override
            public void onExit(int code) {

                LogUtil.log("exitcode:" + code);
                // Only a success code ends the session: the SDK is destroyed, then the activity is
                // finished, and onDestroy runs its own teardown.
                if (code == 0) {
                    QYManager.getInstace().sdkDestroy();
                    MainActivity.this.finish();
                    LogUtil.log("exitcode:退出成功" + code + "Init:" + h5Init);
                    return;
                }


            }

            @Override
            public void onPay(int code) {
                // Payment results are only logged.
                if (code == 0) {
                    Log.e(code + "\n支付刷新成功", "支付刷新成功");
                    return;
                } else {

                    Log.e(code + "\n支付刷新失败", "支付刷新失败");
                    return;
                }
            }

        };
        // Initialisation is asynchronous from here on: its outcome arrives later through
        // mListener.onInit.
        QYManager.getInstace().init(sif, mListener);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // For request code 5, each entry of denied is looked up in permissions, and the inner loop
        // stops at the first match that was not granted; while denied is empty, the outer loop
        // runs zero times.
        if (requestCode == 5) {
            int i = 0;

            for (; i < denied.length; i++) {
                String s = denied[i];

                int j = 0;
                while (true) {
                    if (j >= permissions.length)
                        break;

                    if (permissions[j].equals(s) && grantResults[j] != PackageManager.PERMISSION_GRANTED)
                        break;

                    ++j;
                }

            }

        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("", "H5GameActivity onDestroy");
        // The SDK and the WebView are torn down first, then System.exit ends the process.
        QYManager.getInstace().sdkDestroy();
        mH5GameWebView.destroy();
        System.exit(0);
        releaseWakeLock();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.e("", "H5GameActivity onNewIntent");
        QYManager.getInstace().onNewIntent(this, intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("", "H5GameActivity onPause");
        QYManager.getInstace().onPause(this);
        // isInit is static and so shared by every instance; only when it equals 1 is a task posted
        // to the WebView's queue, and that task only logs.
        if(MainActivity.isInit == 1){
            mH5GameWebView.post(new Runnable() {
                public void run() {
                        Log.e("", "javascript:mir_on_pause()");
                }
            });
        }

        // Pauses the WebView's own processing while the activity is in the background; onResume
        // undoes this.
        mH5GameWebView.onPause();
    }
    public static int isInit = 0;

    @Override
    protected void onResume() {
        super.onResume();

        Log.e("", "H5GameActivity onResume");
        QYManager.getInstace().onResume(this);
        if(MainActivity.isInit == 1) {
            mH5GameWebView.post(new Runnable() {
                public void run() {

                    Log.e("", "javascript:mir_on_resume()");
                }
            });
        }

        mH5GameWebView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        Log.e("", "H5GameActivity onSaveInstanceState");
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        Log.e("", "H5GameActivity onRestart");
        // Only before init success does a restart notify the SDK and, when ishuawei is set, show
        // the login button again.
        if (h5Init) {
            Log.e("ccch5Init", "h5Init====" + h5Init);
        } else {
            Log.e("ccch5Init", "h5Init====" + h5Init);

            QYManager.getInstace().onReStart(this);
            if (ishuawei) btn_lg.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void onStart() {
        super.onStart();

        Log.e("", "H5GameActivity onStart");
        QYManager.getInstace().onStart(this);
        // Paired with releaseWakeLock in onStop, so the lock is held only while the activity is
        // started.
        acquireWakeLock(); // 回到前台重新保持唤醒
    }

    @Override
    protected void onStop() {
        super.onStop();

        Log.e("", "H5GameActivity onStop");
        QYManager.getInstace().onStop(this);
        releaseWakeLock(); // 退到后台解除唤醒
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // The immersive flags can be cleared while focus is elsewhere, for example behind a
        // dialog, so they are applied again each time focus returns.
        NavigationBarStatusBar(this, hasFocus);
    }

    // Activity获取焦点，会执行次方法
    public static void NavigationBarStatusBar(Activity context, boolean hasFocus) {

        // Applied only on focus gain and from API 19, where IMMERSIVE_STICKY exists; with it,
        // swiped-in bars hide again by themselves.
        if (hasFocus && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View decorView = context.getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |  // hide nav bar
                    View.SYSTEM_UI_FLAG_FULLSCREEN | // hide status bar
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    private void ScreenView(Activity instance) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        // Before init success, Back asks for confirmation. After it, sdkExit is called, and the
        // actual exit happens in the listener's onExit when the code is 0.
        if(!h5Init){
            dialog();
        }
        else {
            if (QYManager.getInstace() != null) {
                // 退出游戏平台，h5Init表示游戏初始化完成
                if (h5Init) {
                    QYManager.getInstace().sdkExit();
                }

            }
        }

        // Returning true consumes Back, so the default handling never finishes the activity.
        return true;
    }


    // 退出确认对话框
    protected void dialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确定要退出吗?");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // Finishes the activity, then ends the process through System.exit and
                    // killProcess; any exception is logged with its message.
                    MainActivity.this.finish();
                    System.exit(0);
                    android.os.Process.killProcess(android.os.Process.myPid());
                } catch (Exception e) {
                    Log.i("error", e.getMessage());
                }
            }
        });
        builder.setNegativeButton("取消",
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    /**
     * Uses only the SDK singleton and no field of this activity.
     */
    public void sdkswitch() {
        // 切换账号
        QYManager.getInstace().sdkSwitchUser();
    }




}
