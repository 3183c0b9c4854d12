/*
 * Base for all Robolectric tests here. Before each test it starts StubServer on the application
 * and installs a security manager that counts System.exit calls and throws ExitCalled instead.
 * After each test it removes that manager. It also offers reflection access to static singleton
 * fields and a polling wait that drains the main looper while background threads work.
 */
package com.game.qyGame;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.game.stub.StubServer;

import java.lang.reflect.Field;
import java.security.Permission;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** 测试公共部分：启动桩服务器，拦下 System.exit，等待后台线程与主线程消息 */
@RunWith(RobolectricTestRunner.class)
public abstract class TestBase {

    /** System.exit 被拦下时抛出 */
    public static class ExitCalled extends SecurityException {
        /**
         * It is a SecurityException, so it leaves System.exit the same way a denied permission
         * would, and tests can catch it.
         */
        public ExitCalled() {
            super("System.exit");
        }
    }

    /** System.exit 被调用的次数 */
    public static int exits;

    @Before
    public void startServer() throws Exception {
        StubServer.start(RuntimeEnvironment.getApplication());
        // Cleared before each test so that assertions on the number of exits only count this
        // test's calls.
        exits = 0;
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exits++;
                throw new ExitCalled();
            }
        });
    }

    @After
    public void allowExit() {
        // Without this, the exit-blocking manager would stay installed after the test class
        // finishes.
        System.setSecurityManager(null);
    }

    /** 把某个类的静态字段置回 value（单例在各测试之间复位） */
    public static void setStatic(Class<?> cls, String name, Object value) throws Exception {
        Field f = cls.getDeclaredField(name);
        f.setAccessible(true);
        // The receiver is null because the field is static. setAccessible lets private fields be
        // written.
        f.set(null, value);
    }

    /** 处理主线程消息，直到 condition 成立（后台线程走网络），最多 10 秒 */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idling first runs callbacks that background threads posted to the main thread, which
            // is usually what the condition is waiting for.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            // The deadline is checked after the condition, so a condition that turns true late in
            // the 10 seconds still passes.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 10 s");
            }
            Thread.sleep(20);
        }
    }
}
