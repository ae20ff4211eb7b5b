package com.orange;

import com.alvovo.tools.okhttp.utils.OkHttpNormalUtils;
import com.alvovo.tools.storage.SharedPreferencesTools;
import com.alvovo.tools.utils.AppConfig;
import com.alvovo.tools.utils.ExitApplication;
import com.vellalix.common.tools.ApiUrlChangePresenter;
import com.vellalix.common.tools.CallBackPresenter;
import com.vellalix.common.tools.SPStorage;
import com.vellalix.common.tools.ToLoginPresenter;
import com.vellalix.common.tools.TokenVerifyPresenter;
import com.vellalix.hotfix.atlas.verify.InitVerifier;
import com.vellalix.hotfix.atlas.verify.VeriferThread;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowPausedLooper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashSet;
import java.util.Set;

import okhttp3.Dispatcher;

/**
 * Between tests, as between two runs of the app: before each test's Application is created, the
 * app's HTTP calls that an earlier test left in flight are cancelled and waited for, its verifier
 * threads still polling are interrupted and waited for, what they posted to the main thread is
 * dropped, the crash log's handler goes, and the singletons that keep an Application, a token, user
 * data, the start's flags or the activity list for the life of the process are cleared, so that
 * the new Application sets them up again. Robolectric runs it before each test
 * (META-INF/services).
 */
public final class BetweenTests implements TestEnvironmentLifecyclePlugin {

    private static final Class<?>[] PROCESS_SINGLETONS = {SharedPreferencesTools.class, AppConfig.class,
            SPStorage.class, TokenVerifyPresenter.class, CallBackPresenter.class, ApiUrlChangePresenter.class,
            ToLoginPresenter.class, ExitApplication.class, InitVerifier.class};

    /** The handler from before any Application put its crash log in front of it. */
    private static final Thread.UncaughtExceptionHandler FIRST_HANDLER = Thread.getDefaultUncaughtExceptionHandler();

    @Override
    public void onSetupApplicationState() {
        try {
            Dispatcher calls = OkHttpNormalUtils.getInstance().getOkHttpClient().dispatcher();
            calls.cancelAll();
            for (long end = System.currentTimeMillis() + 10_000; calls.runningCallsCount() > 0 && System.currentTimeMillis() < end; ) {
                Thread.sleep(10);
            }
            for (Thread thread : verifierThreads()) {
                thread.interrupt();
                thread.join(10_000);
            }
            ShadowPausedLooper.resetLoopers();
            Thread.setDefaultUncaughtExceptionHandler(FIRST_HANDLER);
            for (Class<?> singleton : PROCESS_SINGLETONS) {
                for (Field field : singleton.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) && !Modifier.isFinal(modifiers) && !field.getType().isPrimitive()) {
                        field.setAccessible(true);
                        field.set(null, null);
                    }
                }
            }
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The verifier threads alive now (the app routes on them once the start's init is done). */
    public static Set<Thread> verifierThreads() {
        Set<Thread> alive = new HashSet<>();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof VeriferThread) {
                alive.add(thread);
            }
        }
        return alive;
    }
}
