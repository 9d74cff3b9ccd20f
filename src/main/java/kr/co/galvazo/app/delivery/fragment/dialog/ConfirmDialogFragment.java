/*
 * A two-button confirmation dialog that shows a title and message and reports which button was
 * pressed, along with a caller-supplied data string, to a listener. newInstance stores every
 * option in the fragment arguments and keeps the listener in a field. onCreateDialog reads those
 * arguments, fills the inflated layout and resolves the listener. onClick sends the result and
 * then closes the dialog.
 */
package kr.co.galvazo.app.delivery.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatDialogFragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import kr.co.galvazo.app.delivery.R;

public class ConfirmDialogFragment extends AppCompatDialogFragment implements View.OnClickListener {
    private static final String ARG_CANCELABLE = "ARG_CANCELABLE";
    private static final String ARG_TITLE = "ARG_TITLE";
    private static final String ARG_MESSAGE = "ARG_MESSAGE";
    private static final String ARG_NO = "ARG_NO";
    private static final String ARG_YES = "ARG_YES";
    private static final String ARG_DATA = "ARG_DATA";
    private ConfirmDialogListener listener;
    private TextView titleText;
    private TextView messageText;
    private Button noButton;
    private Button yesButton;

    public static ConfirmDialogFragment newInstance(boolean cancelable, String title, String message, String no, String yes, String data, @NonNull ConfirmDialogListener listener) {
        ConfirmDialogFragment fragment = new ConfirmDialogFragment();

        Bundle args = new Bundle();
        args.putBoolean(ARG_CANCELABLE, cancelable);
        args.putString(ARG_TITLE, title);
        args.putString(ARG_MESSAGE, message);
        args.putString(ARG_NO, no);
        args.putString(ARG_YES, yes);
        args.putString(ARG_DATA, data);
        fragment.setArguments(args);

        // The listener lives only in this field, not in the arguments. A fragment recreated by the
        // framework through its no-argument constructor starts with it null, and onCreateDialog
        // then looks for a fallback.
        fragment.listener = listener;

        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View rootView = getActivity().getLayoutInflater().inflate(R.layout.dialog_confirm, null);

        titleText = rootView.findViewById(R.id.text_title);
        messageText = rootView.findViewById(R.id.text_message);
        noButton = rootView.findViewById(R.id.button_no);
        yesButton = rootView.findViewById(R.id.button_yes);

        // The parent fragment is checked before the activity. If neither implements the interface,
        // listener stays null and button clicks only dismiss the dialog.
        if (listener == null) {
            if (getParentFragment() instanceof ConfirmDialogListener) {
                listener = (ConfirmDialogListener) getParentFragment();
            } else if (getActivity() instanceof ConfirmDialogListener) {
                listener = (ConfirmDialogListener) getActivity();
            }
        }

        boolean cancelable = getArguments().getBoolean(ARG_CANCELABLE);
        String title = getArguments().getString(ARG_TITLE);
        String message = getArguments().getString(ARG_MESSAGE);
        String no = getArguments().getString(ARG_NO);
        String yes = getArguments().getString(ARG_YES);

        setCancelable(cancelable);
        // A null or empty title or message is shown as an empty string rather than left at the
        // layout's default text.
        titleText.setText(TextUtils.isEmpty(title) ? "" : title);
        messageText.setText(TextUtils.isEmpty(message) ? "" : message);
        // A null or empty label keeps the layout's text, but the next two lines hide that button
        // and drop its click handler. For example, passing null for no gives a dialog with only
        // the yes button.
        if (!(TextUtils.isEmpty(no))) {
            noButton.setText(no);
        }

        noButton.setVisibility(TextUtils.isEmpty(no) ? View.GONE : View.VISIBLE);
        noButton.setOnClickListener(TextUtils.isEmpty(no) ? null : this);
        if (!(TextUtils.isEmpty(yes))) {
            yesButton.setText(yes);
        }

        yesButton.setVisibility(TextUtils.isEmpty(yes) ? View.GONE : View.VISIBLE);
        yesButton.setOnClickListener(TextUtils.isEmpty(yes) ? null : this);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.DialogTheme);
        builder.setView(rootView);

        return builder.create();
    }

    @Override
    public void onClick(View v) {
        // The data string is read at click time and passed back unchanged with the choice.
        String data = getArguments().getString(ARG_DATA);
        if (v == noButton) {
            if (listener != null) {
                listener.onConfirmDialogCallback(false, data);
            }
            // The dialog is dismissed whether or not a listener was found.
            dismiss();

        } else if (v == yesButton) {
            if (listener != null) {
                listener.onConfirmDialogCallback(true, data);
            }
            dismiss();
        }
    }

    /**
     * isOk is true for the yes button and false for the no button.
     */
    public interface ConfirmDialogListener {
        void onConfirmDialogCallback(boolean isOk, String data);
    }

}
