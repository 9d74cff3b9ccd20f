package kr.co.galvazo.app.delivery;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import kr.co.galvazo.app.common.common.CryptoHelper;
import kr.co.galvazo.app.common.common.PreferenceHelper;
import kr.co.galvazo.app.common.common.utils.PreferenceUtils;
import kr.co.galvazo.app.delivery.service.DeliveryService;
import kr.co.galvazo.app.stub.StubServer;
import kr.co.galvazo.app.stub.StubState;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Tests run the app under Robolectric (the host) against the stub server on 127.0.0.1.
 * One server serves the whole run; each test starts from the seed state.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static StubServer server;

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = new StubServer(StubState.loadSeed());
            server.start(0, 0);
            server.pointAppHere();
        } else {
            server.reset();
        }
        // the app's singletons outlive one Robolectric application: start each test with fresh ones
        for (Class<?> singleton : new Class<?>[] {PreferenceHelper.class, PreferenceUtils.class}) {
            Field instance = singleton.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    /** The host's part: the system would create DeliveryService and hand its binder to whoever binds it. */
    protected static DeliveryService startDeliveryService() {
        Application application = RuntimeEnvironment.getApplication();
        DeliveryService service = Robolectric.buildService(DeliveryService.class).create().get();
        IBinder binder = service.onBind(new Intent(application, DeliveryService.class));
        shadowOf(application).setComponentNameAndServiceForBindService(
                new ComponentName(application, DeliveryService.class), binder);
        return service;
    }

    /** Runs the main looper until the condition holds (the server answers on other threads). */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException ex) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting for " + what);
    }
}
