package kr.co.galvazo.app.delivery;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import kr.co.galvazo.app.delivery.activity.MainActivity;
import kr.co.galvazo.app.delivery.activity.OrderDetailActivity;
import kr.co.galvazo.app.delivery.fragment.dialog.NoticeDialogFragment;

import static kr.co.galvazo.app.delivery.AppTestBase.startedActivity;
import static kr.co.galvazo.app.delivery.AppTestBase.waitUntil;
import static org.robolectric.Shadows.shadowOf;

/** Screens the payment and map tests go through: the order list and detail, the settings, intents to other apps. */
final class OrderScreens {

    private OrderScreens() {
    }

    /** From the order list (in-progress tab) to the order detail of the order whose delivery address shows the text. */
    static OrderDetailActivity openOrderDetail(MainActivity main, String deliveryText) {
        main.findViewById(R.id.radio_accept).performClick();
        View[] item = new View[1];
        waitUntil("order in the list", () -> (item[0] = listItem(main.getWindow().getDecorView(), deliveryText)) != null);
        item[0].performClick();
        Intent intent = startedActivity(main, OrderDetailActivity.class);
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        waitUntil("order detail loaded", () -> ((TextView) detail.findViewById(R.id.text_delivery_address)).getText().toString().contains(deliveryText)
                && (((TextView) detail.findViewById(R.id.text_shop_cell)).length() > 0 || ShadowToast.shownToastCount() > 0));
        return detail;
    }

    static View listItem(View view, String deliveryText) {
        if (view instanceof TextView && view.getId() == R.id.text_delivery && ((TextView) view).getText().toString().contains(deliveryText)) {
            while (!(view.getParent() instanceof RecyclerView)) {
                view = (View) view.getParent();
            }
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = listItem(((ViewGroup) view).getChildAt(i), deliveryText);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The rider closes the notice popup the order list shows after login, then opens the settings from the side menu. */
    static View openSettings(MainActivity main) {
        Fragment[] notice = new Fragment[1];
        waitUntil("notice popup", () -> {
            Fragment orders = main.getSupportFragmentManager().findFragmentByTag("TAG_CONTENT_FRAGMENT");
            notice[0] = orders == null ? null : orders.getChildFragmentManager().findFragmentByTag(NoticeDialogFragment.class.getName());
            return notice[0] != null && ((DialogFragment) notice[0]).getDialog() != null;
        });
        ((DialogFragment) notice[0]).getDialog().findViewById(R.id.button_close).performClick();
        main.findViewById(R.id.button_setting).performClick();
        waitUntil("settings", () -> main.findViewById(R.id.button_card_error) != null);
        return main.findViewById(R.id.layout_content);
    }

    static Intent startedIntent(Activity activity, java.util.function.Predicate<Intent> wanted) {
        Intent[] found = new Intent[1];
        waitUntil("intent started", () -> {
            for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
                if (wanted.test(next)) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    static void waitLong(String what, long millis, java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(50);
            } catch (InterruptedException ex) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
