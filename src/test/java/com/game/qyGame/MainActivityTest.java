/*
 * Covers MainActivity before and around SDK initialisation with StubServer.apexl set to "2". It
 * checks the agreement text and its clickable links, the agreement dialog (agree, show text,
 * disagree ends the process), the login button with the box unticked, the back key while h5Init is
 * false, and the float window and wake lock across pause, stop and restart. Every test starts from
 * fresh QYManager and HWRequest singletons and a freshly built activity.
 */
package com.game.qyGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.game.huawei.R;
import com.game.stub.StubServer;
import com.huawei.android.hms.agent.HMSAgent;
import com.obmebex.sdkall.QYManager;
import com.obmebex.sdkall.sdk.request.HWRequest;
import com.tencent.smtt.sdk.WebView;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/** 启动页：登录界面、用户协议、登录按钮、返回键（初始化前）、生命周期（华为登录，有悬浮窗） */
public class MainActivityTest extends TestBase {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    /**
     * The singletons are cleared and apexl is set before setup(), so the new activity's create,
     * start and resume run against them.
     */
    @Before
    public void open() throws Exception {
        setStatic(QYManager.class, "instance", null);
        setStatic(HWRequest.class, "instance", null);
        StubServer.apexl = "2";
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    /**
     * Puts apexl back to "1", the value the account-SDK test classes expect.
     */
    @After
    public void restore() {
        StubServer.apexl = "1";
    }

    /**
     * Fails the test if the activity's h5Init flag is still false after 10 seconds of looper
     * processing.
     */
    private void waitInit() throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return activity.h5Init;
            }
        });
    }

    private Spanned agreement() {
        return (Spanned) ((TextView) activity.findViewById(R.id.tv_showagreement)).getText();
    }

    /**
     * Calls onClick directly on the ClickableSpan that covers the first character of the link
     * text. The link must occur in the agreement text.
     */
    private void tap(String link) {
        Spanned text = agreement();
        int start = text.toString().indexOf(link);
        text.getSpans(start, start + 1, ClickableSpan.class)[0].onClick(activity.findViewById(R.id.tv_showagreement));
    }

    @Test
    public void startShowsLoginScreenAndInitialisesSdk() throws Exception {
        Spanned text = agreement();
        assertEquals("请先同意用户协议和隐私政策", text.toString());
        for (String link : new String[] {"用户协议", "隐私政策"}) {
            int start = text.toString().indexOf(link);
            // Both link words must carry a blue ForegroundColorSpan, not only a ClickableSpan.
            assertEquals(Color.BLUE, text.getSpans(start, start + 1, ForegroundColorSpan.class)[0].getForegroundColor());
        }
        assertTrue(((CheckBox) activity.findViewById(R.id.cb_agreement)).isChecked());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_lg).getVisibility());
        // The game web view stays hidden until a sign-in succeeds; only the login button shows at
        // start.
        assertEquals(View.GONE, activity.findViewById(R.id.mir_wv_h5).getVisibility());
        WebView web = (WebView) activity.findViewById(R.id.mir_wv_h5);
        assertEquals(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
        // Waiting here lets the background initialisation finish inside this test rather than
        // spill into the next one.
        waitInit();
    }

    @Test
    public void agreementDialogAgreesShowsTextAndDisagreeEndsTheApp() {
        tap("用户协议");
        // The same ShowDiaLog instance is used for both links. The second tap only shows it again,
        // which is why the dialog is not looked up a second time.
        ShowDiaLog dialog = (ShowDiaLog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.dia_btn_agree.performClick();
        assertFalse(dialog.isShowing());

        tap("隐私政策");
        assertTrue(dialog.isShowing());
        // Clicking the text view closes the dialog and starts AgreementActivity. That activity is
        // then built from the recorded intent to check its first text view.
        dialog.dia_tv_show.performClick();
        assertFalse(dialog.isShowing());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class, intent).setup().get();
        View content = ((ViewGroup) agreement.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(((TextView) ((ViewGroup) content).getChildAt(0)).getText().toString().startsWith("用户协议和隐私政策"));

        // Disagreeing calls System.exit, which the TestBase security manager turns into
        // ExitCalled. The process has already been killed by the time the exception arrives.
        try {
            dialog.dia_btn_disagree.performClick();
            fail("不同意 must end the app");
        } catch (ExitCalled expected) {
            assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        }
    }

    @Test
    public void loginButtonWithBoxUntickedOnlyAsksToAgree() throws Exception {
        waitInit();
        ((CheckBox) activity.findViewById(R.id.cb_agreement)).setChecked(false);
        activity.findViewById(R.id.btn_lg).performClick();
        // The toast is posted to the main looper, so it is only visible after idling.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请同意并勾选按钮", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backKeyBeforeInitAsksToQuit() throws Exception {
        waitInit();
        // Forcing h5Init back to false makes the key handler behave as before initialisation.
        activity.h5Init = false;
        // Keys other than back are not consumed and open no dialog.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertNull(ShadowDialog.getLatestDialog());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定要退出吗?", shadowOf(dialog).getMessage().toString());
        // The negative button only dismisses the dialog; the activity keeps running.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        // The positive button both finishes the activity and calls System.exit exactly once.
        assertEquals(1, exits);
    }

    @Test
    public void pauseResumeAndRestartBeforeInit() throws Exception {
        waitInit();
        // A denied result (-1) for READ_PHONE_STATE must not stop the lifecycle handling that
        // follows.
        activity.onRequestPermissionsResult(5, new String[] {"android.permission.READ_PHONE_STATE"}, new int[] {-1});
        controller.pause();
        assertFalse(HMSAgent.Game.floatShown);
        controller.resume();
        assertTrue(HMSAgent.Game.floatShown);
        // The wake lock is held while the activity is resumed.
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());

        activity.h5Init = false;
        // Hiding the button here shows that restart makes it visible again when h5Init is false.
        activity.findViewById(R.id.btn_lg).setVisibility(View.GONE);
        controller.pause().stop();
        // Stopping releases the wake lock, and resume takes it again.
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld()); // 后台不保持唤醒
        controller.restart().resume();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_lg).getVisibility());
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
    }
}
