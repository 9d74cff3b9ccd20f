package kr.co.galvazo.app.delivery;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

/** Finds the dialog fragments an activity (or one of its fragments) shows, and taps their views. */
final class Dialogs {

    /**
     * Static helpers only.
     */
    private Dialogs() {
    }

    /** Waits until a dialog fragment of the given class is showing in the activity or any of its fragments. */
    static <T extends DialogFragment> T shown(FragmentActivity activity, Class<T> type) {
        Object[] found = new Object[1];
        // Assigning inside the condition keeps the instance that satisfied the wait.
        AppTestBase.waitUntil(type.getSimpleName() + " shown", () -> (found[0] = find(activity.getSupportFragmentManager(), type)) != null);
        return type.cast(found[0]);
    }

    /** The showing dialog fragment of the given class, or null. */
    static <T extends DialogFragment> T find(FragmentManager manager, Class<T> type) {
        // Depth-first through the activity's fragments and their children; the first match wins.
        for (Fragment fragment : manager.getFragments()) {
            // The support fragment list can hold null slots.
            if (fragment == null) {
                continue;
            }
            // Only an added fragment whose dialog is showing counts, so a dismissed dialog reads
            // as null.
            if (type.isInstance(fragment) && fragment.isAdded() && ((DialogFragment) fragment).getDialog() != null
                    && ((DialogFragment) fragment).getDialog().isShowing()) {
                return type.cast(fragment);
            }
            // Child managers are searched only for added fragments.
            if (fragment.isAdded()) {
                T inner = find(fragment.getChildFragmentManager(), type);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }

    /** Taps a view of the dialog. */
    static void click(DialogFragment dialog, int id) {
        dialog.getDialog().findViewById(id).performClick();
    }

    /** Types into an edit field of the dialog. */
    static void type(DialogFragment dialog, int id, String text) {
        ((android.widget.EditText) dialog.getDialog().findViewById(id)).setText(text);
    }
}
