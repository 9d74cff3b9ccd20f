package kr.co.galvazo.app.delivery;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;


import org.junit.After;
import org.junit.Before;

import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import kr.co.galvazo.app.delivery.activity.MainActivity;

/**
 * The deposit jobs start from MainActivity's Deposit menu (SideDepositFragment).
 * The device's clock is part of the setting: tests put the local time of day where they need it
 * (the zone moves, the instant stays), so they do not depend on when they run.
 */
public abstract class DepositTestBase extends AppTestBase {
    /**
     * One hour in milliseconds.
     */
    private static final long HOUR = 3600000L;
    private TimeZone zone;

    /**
     * localTimeIs changes the JVM-wide default zone, so it is saved here and restored after each
     * test.
     */
    @Before
    public void keepZone() {
        zone = TimeZone.getDefault();
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /** The device's local time of day becomes hour:minute (the seed's day plan holds from 06:00 to 16:00). */
    protected static void localTimeIs(int hour, int minute) {
        long now = System.currentTimeMillis();
        // The offset is target time of day minus the current UTC time of day. For 12:30 at 03:00
        // UTC it is +9.5 h. Java's % keeps the sign: for 01:00 at 22:00 UTC it is −21 h, folded
        // below to +3 h.
        long offset = (hour * HOUR + minute * 60000L - now % (24 * HOUR)) % (24 * HOUR);
        // Folds the offset into −12 h..+12 h.
        if (offset > 12 * HOUR) {
            offset -= 24 * HOUR;
        } else if (offset < -12 * HOUR) {
            offset += 24 * HOUR;
        }
        // At most 12 h = 43,200,000 ms, well inside int.
        TimeZone.setDefault(new SimpleTimeZone((int) offset, "Device"));
    }

    /** The rider opens the side menu's Deposit section and taps one of its entries; returns the content fragment it shows. */
    @SuppressWarnings("unchecked")
    protected static <F extends Fragment> F openDeposit(MainActivity main, int entryId, Class<F> content) {
        // The side profile has to be built before its Deposit section can be tapped.
        waitUntil("side profile", () -> main.findViewById(R.id.radio_payment) != null);
        main.findViewById(R.id.radio_payment).performClick();
        waitUntil("deposit menu", () -> main.findViewById(entryId) != null);
        main.findViewById(entryId).performClick();
        // A one-slot array, because the lambda cannot assign a local.
        Fragment[] found = new Fragment[1];
        waitUntil(content.getSimpleName(), () -> {
            found[0] = main.getSupportFragmentManager().findFragmentById(R.id.layout_content);
            // Done only when the content slot holds the wanted class and its view exists.
            return content.isInstance(found[0]) && found[0].getView() != null;
        });
        return (F) found[0];
    }

    /** The rider taps a day in the date picker the fragment opened, then its OK button. */
    protected static void pickDay(Fragment opener, int daysFromToday) {
        // The Calendar uses the current default zone, so it follows localTimeIs.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, daysFromToday);
        pickDay(opener, day);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static void type(View root, int id, String value) {
        ((TextView) root.findViewById(id)).setText(value);
    }

    /** The dialog window's view of a dialog fragment. */
    protected static View dialogView(android.support.v4.app.DialogFragment dialog) {
        return dialog.getDialog().getWindow().getDecorView();
    }
}
