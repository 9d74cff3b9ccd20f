/*
 * Builds the login activity under Robolectric with the delivery service already running. It checks
 * that the application object is the app's singleton, that the id, password and login controls
 * exist, and that the login layout turns visible after the version check answers.
 */
package kr.co.galvazo.app.delivery;

import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import kr.co.galvazo.app.delivery.activity.LoginActivity;
import kr.co.galvazo.app.delivery.app.AppController;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class LoginActivityTest extends AppTestBase {

    @Test
    public void launcherActivityOpensWithTheLoginForm() {
        startDeliveryService();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        // assertSame compares identity, so this fails if AppController.getInstance returns any
        // object other than the Robolectric application.
        assertSame(RuntimeEnvironment.getApplication(), AppController.getInstance());
        assertNotNull(activity.findViewById(R.id.edit_id));
        assertNotNull(activity.findViewById(R.id.edit_pwd));
        assertNotNull(activity.findViewById(R.id.button_login));
        // the version check answers and the login form shows
        waitUntil("login form", () -> activity.findViewById(R.id.layout_login).getVisibility() == View.VISIBLE);
    }
}
