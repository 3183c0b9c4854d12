/*
 * With apexl "1", the back key after initialisation opens ExitActivity. Its back button closes
 * only that screen, and its confirm button also finishes MainActivity, which happens
 * asynchronously. The QYManager and HWRequest singletons are cleared first so each run initialises
 * anew.
 */
package com.welnoTec.gamesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import com.game.huawei.R;
import com.game.qyGame.MainActivity;
import com.game.qyGame.TestBase;
import com.game.stub.StubServer;
import com.obmebex.sdkall.QYManager;
import com.obmebex.sdkall.sdk.request.HWRequest;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** 初始化后按返回键（apexl "1"）：账号SDK的退出界面 */
public class ExitActivityTest extends TestBase {

	@Before
	public void reset() throws Exception {
		setStatic(QYManager.class, "instance", null);
		setStatic(HWRequest.class, "instance", null);
		StubServer.apexl = "1";
	}

	/**
	 * Asserts that the back key started exactly ExitActivity and builds that activity from the
	 * same intent.
	 */
	private static ExitActivity backKey(MainActivity main) {
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(ExitActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(ExitActivity.class, intent).setup().get();
	}

	@Test
	public void backKeyAfterInitOpensExitScreen() throws Exception {
		final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return main.h5Init;
			}
		});
		ExitActivity exit = backKey(main);
		exit.findViewById(R.id.btn_exit_back).performClick();
		assertTrue(exit.isFinishing());
		// Going back from the exit screen leaves the game running.
		assertFalse(main.isFinishing());

		exit = backKey(main);
		exit.findViewById(R.id.btn_exit_confirm).performClick();
		assertTrue(exit.isFinishing());
		// The main activity finishes after the exit screen, so the test polls for it.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return main.isFinishing();
			}
		});
	}
}
