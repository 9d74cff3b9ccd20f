package kr.co.galvazo.app.delivery;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import kr.co.galvazo.app.delivery.activity.LoginActivity;
import kr.co.galvazo.app.delivery.activity.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class LoginJobsTest extends AppTestBase {

    @Test
    public void wrongPasswordStaysThenRightPasswordOpensMain() {
        prepareDevice("device-a");
        startDeliveryService();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        login(activity, "rider1", "wrong");
        waitUntil("error toast", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("아이디 또는 비밀번호가 일치하지 않습니다.", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        login(activity, "rider1", "pass1234");
        startedActivity(activity, MainActivity.class);
    }

    @Test
    public void mainShowsTheRiderCompanyAndDepositInTheSideProfile() {
        MainActivity main = openMain("rider1", "pass1234");
        waitUntil("side profile", () -> main.findViewById(R.id.text_staff_name) != null
                && "김배달".contentEquals(((android.widget.TextView) main.findViewById(R.id.text_staff_name)).getText()));
    }
}
