package kr.co.galvazo.app.delivery;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kr.co.galvazo.app.common.domain.DomainType;
import kr.co.galvazo.app.common.model.dto.OrderDetailDto;
import kr.co.galvazo.app.delivery.activity.MainActivity;
import kr.co.galvazo.app.delivery.activity.OrderDetailActivity;
import kr.co.galvazo.app.stub.OrderHandlers;


/**
 * The order-detail action jobs start on the order detail (OrderDetailV2Fragment in OrderDetailActivity) of an order
 * rider1 holds, opened the way the order list opens it (MainActivity.onOrderListPageDetail, a phone: one pane).
 */
public abstract class OrderDetailActionsTestBase extends AppTestBase {

    protected MainActivity main;
    protected OrderDetailActivity detail;
    private ActivityController<OrderDetailActivity> detailController;

    /** rider1 logs in, taps the order in the list, and the detail shows it with its shop. */
    protected OrderDetailActivity openDetail(long orderNo, DomainType.ProcessStatusCode status) {
        main = openMain("rider1", "pass1234");
        main.onOrderListPageDetail(orderNo, status);
        Intent intent = startedActivity(main, OrderDetailActivity.class);
        detailController = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup();
        detail = detailController.get();
        waitUntil("order shown", () -> detail.findViewById(R.id.layout_content) != null
                && detail.findViewById(R.id.layout_content).getVisibility() == View.VISIBLE
                && !text(R.id.text_shop_cell).isEmpty());
        idle(1000);
        return detail;
    }

    /** The screen turns: the detail activity is made again from its saved state. */
    protected void recreateDetail() {
        detailController.recreate();
        detail = detailController.get();
        idle(1000);
    }

    /** A view of the detail screen; inside = the include (edit pop-up) that holds it, or 0. */
    protected View view(int inside, int id) {
        View root = detail.findViewById(R.id.layout_content);
        return inside == 0 ? root.findViewById(id) : root.findViewById(inside).findViewById(id);
    }

    protected View view(int id) {
        return view(0, id);
    }

    protected String text(int id) {
        return ((TextView) detail.findViewById(R.id.layout_content).findViewById(id)).getText().toString();
    }

    protected boolean shown(View v) {
        return v.getVisibility() == View.VISIBLE;
    }

    /** The rider's pace: a moment passes, then the tap (the screens guard against double taps). */
    protected static void tap(View v) {
        idle(1000);
        if (!v.isShown()) {
            throw new AssertionError("not shown: " + v.getResources().getResourceEntryName(v.getId()));
        }
        v.performClick();
        idle(0);
    }

    protected static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /** Waits until a dialog fragment of the type is showing in the activity (or in one of its fragments). */
    @SuppressWarnings("unchecked")
    protected static <T extends DialogFragment> T dialog(FragmentActivity activity, Class<T> type) {
        Object[] found = new Object[1];
        waitUntil(type.getSimpleName() + " shown", () -> {
            for (DialogFragment d : dialogs(activity.getSupportFragmentManager())) {
                if (type.isInstance(d) && d.getDialog() != null && d.getDialog().isShowing()) {
                    found[0] = d;
                }
            }
            return found[0] != null;
        });
        return (T) found[0];
    }

    /** Every dialog fragment showing now, nested ones included. */
    protected static List<DialogFragment> dialogs(FragmentManager fm) {
        List<DialogFragment> result = new ArrayList<>();
        for (Fragment f : fm.getFragments()) {
            if (f == null) {
                continue;
            }
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                result.add((DialogFragment) f);
            }
            if (f.isAdded()) {
                result.addAll(dialogs(f.getChildFragmentManager()));
            }
        }
        return result;
    }

    protected static <T extends View> T in(DialogFragment d, int id) {
        Dialog dialog = d.getDialog();
        return dialog.findViewById(id);
    }

    /** Waits for the list to show a row whose text contains label, then taps the row's view clickId (0: the row). */
    protected static void tapRow(RecyclerView list, String label, int clickId) {
        View[] row = new View[1];
        waitUntil("row " + label, () -> {
            idle(0);
            list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            list.layout(0, 0, 1000, list.getMeasuredHeight());
            for (int i = 0; i < list.getChildCount(); i++) {
                if (rowText(list.getChildAt(i)).contains(label)) {
                    row[0] = list.getChildAt(i);
                }
            }
            return row[0] != null;
        });
        View target = clickId == 0 ? row[0] : row[0].findViewById(clickId);
        idle(1000);
        target.performClick();
        idle(0);
    }

    private static String rowText(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        StringBuilder text = new StringBuilder();
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                text.append(rowText(((android.view.ViewGroup) v).getChildAt(i))).append(' ');
            }
        }
        return text.toString();
    }

    protected static OrderDetailDto stored(long orderNo) {
        return OrderHandlers.getOrder(server, orderNo);
    }
}
