package kr.co.galvazo.app.delivery;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import kr.co.galvazo.app.common.model.dto.CardLogDto;
import kr.co.galvazo.app.common.model.dto.OrderDetailDto;
import kr.co.galvazo.app.common.service.base.Payment;
import kr.co.galvazo.app.delivery.activity.MainActivity;
import kr.co.galvazo.app.delivery.activity.OrderDetailActivity;
import kr.co.galvazo.app.stub.PaymentMapsFixtures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Card payment through the Smartro app (jobs.md 23, 45, 47). */
public class CardPaymentJobsTest extends AppTestBase {

    private static final String SMARTRO = "com.smartro.secapps.freepay";

    @Test
    public void cardPaymentGoesThroughSmartroToTheServerAndBackToTheOrder() {
        OrderDetailActivity detail = openOrderDetail(openMain("rider1", "pass1234"), "102동 504호");

        openPaymentPopup(detail);
        assertEquals("30000", paymentEdit(detail).getText().toString());
        popup(detail).findViewById(R.id.button_payment_ok).performClick();

        ShadowActivity.IntentForResult request = smartroRequest(detail);
        Uri link = request.intent.getData();
        assertEquals("card", link.getQueryParameter("trantype"));
        assertEquals("30000", link.getQueryParameter("totalamount"));
        assertEquals("CAT0202", link.getQueryParameter("catid"));
        assertEquals("2208100202", link.getQueryParameter("businessno"));

        shadowOf(detail).receiveResult(request.intent, Activity.RESULT_OK, smartroApproval(link, "A0001", new Date()));

        waitUntil("approval stored on the server", () -> cardLogs(1005).length == 1);
        CardLogDto log = cardLogs(1005)[0];
        assertEquals("A0001", log.getProvalNo());
        assertEquals(30000, log.getProvalPrice(), 0);
        assertEquals(30000, PaymentMapsFixtures.order(server, 1005).getCardPrice(), 0);
        waitUntil("payment queue emptied", () -> paymentRealm().where(Payment.class).findAll().isEmpty());
        waitUntil("card log shown in the order", () -> ((RecyclerView) detail.findViewById(R.id.list_card)).getAdapter().getItemCount() == 1);
    }

    // ---- helpers

    static void installSmartro() {
        PackageInfo info = new PackageInfo();
        info.packageName = SMARTRO;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** From the order list (in-progress tab) to the order detail of the order whose delivery address shows the text. */
    static OrderDetailActivity openOrderDetail(MainActivity main, String deliveryText) {
        installSmartro();
        main.findViewById(R.id.radio_accept).performClick();
        View[] item = new View[1];
        waitUntil("order in the list", () -> (item[0] = listItem(main.getWindow().getDecorView(), deliveryText)) != null);
        item[0].performClick();
        Intent intent = startedActivity(main, OrderDetailActivity.class);
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        waitUntil("order detail loaded", () -> ((TextView) detail.findViewById(R.id.text_delivery_address)).getText().toString().contains(deliveryText)
                && ((TextView) detail.findViewById(R.id.text_shop_tel)).length() > 0);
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

    static View popup(Activity detail) {
        return detail.findViewById(R.id.layout_payment);
    }

    static EditText paymentEdit(Activity detail) {
        return popup(detail).findViewById(R.id.edit_payment_card);
    }

    static void openPaymentPopup(Activity detail) {
        detail.findViewById(R.id.button_payment).performClick();
        waitUntil("payment popup", () -> popup(detail).getVisibility() == View.VISIBLE);
    }

    /** The deep link the app sent to the Smartro app. */
    static ShadowActivity.IntentForResult smartroRequest(Activity activity) {
        ShadowActivity.IntentForResult[] found = new ShadowActivity.IntentForResult[1];
        waitUntil("Smartro started", () -> {
            for (ShadowActivity.IntentForResult next; (next = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
                if (SMARTRO.equals(next.intent.getPackage())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        assertEquals(Intent.ACTION_VIEW, found[0].intent.getAction());
        assertTrue(found[0].intent.getDataString().startsWith("smartroapp://freepaylink?"));
        return found[0];
    }

    /** The result intent Smartro hands back for an approved request. */
    static Intent smartroApproval(Uri link, String approvalNo, Date approvalDate) {
        Intent result = new Intent();
        result.putExtra("resultval", "0");
        result.putExtra("trantype", link.getQueryParameter("trantype"));
        result.putExtra("subtran", link.getQueryParameter("subtran"));
        result.putExtra("tranno", link.getQueryParameter("tranno"));
        result.putExtra("catid", link.getQueryParameter("catid"));
        result.putExtra("approvalno", approvalNo);
        result.putExtra("approvaldate", new SimpleDateFormat("yyyyMMddHHmmss").format(approvalDate));
        result.putExtra("acquiername", "KB국민카드");
        result.putExtra("totalamount", link.getQueryParameter("totalamount"));
        return result;
    }

    static CardLogDto[] cardLogs(long orderNo) {
        OrderDetailDto order = PaymentMapsFixtures.order(server, orderNo);
        return order.getCardLogs().toArray(new CardLogDto[0]);
    }

    static Realm paymentRealm() {
        Realm.init(RuntimeEnvironment.getApplication());
        return Realm.getInstance(new RealmConfiguration.Builder().name("Payment").build());
    }
}
