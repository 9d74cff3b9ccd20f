package kr.co.galvazo.app.delivery;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.robolectric.shadows.ShadowToast;

import kr.co.galvazo.app.delivery.activity.MainActivity;
import kr.co.galvazo.app.delivery.activity.OrderDetailActivity;

import static kr.co.galvazo.app.delivery.AppTestBase.waitUntil;

/** Screens the payment and map tests go through: the order list and detail, the settings. */
final class OrderScreens {

    private OrderScreens() {
    }

    /** From the order list (in-progress tab) to the order detail of the order whose delivery address shows the text. */
    static OrderDetailActivity openOrderDetail(MainActivity main, String deliveryText) {
        OrderDetailActivity detail = OrderDetailJobsTest.openDetail(main, OrderDetailJobsTest.ACCEPT, deliveryText, false);
        // The toast alternative lets a detail whose load ended in a toast message still be
        // returned, instead of waiting only for the shop phone to fill in.
        waitUntil("order detail loaded", () -> ((TextView) detail.findViewById(R.id.text_delivery_address)).getText().toString().contains(deliveryText)
                && (((TextView) detail.findViewById(R.id.text_shop_cell)).length() > 0 || ShadowToast.shownToastCount() > 0));
        return detail;
    }

    /** The list row (a child of the RecyclerView) that shows the text, or null. */
    static View listItem(View root, String text) {
        // Null when no view shows the text, and then the loop below does not run.
        View view = OrderDetailJobsTest.find(root, text);
        // Climbs from the matching text view to the ancestor whose parent is the RecyclerView,
        // which is the row itself.
        while (view != null && !(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The rider closes the notice popup the order list shows after login, then opens the settings from the side menu. */
    static View openSettings(MainActivity main) {
        // The side-menu route lives in SettingJobsTest so both test classes open the settings the
        // same way.
        SettingJobsTest.openSettings(main);
        return main.findViewById(R.id.layout_content);
    }
}
