/*
 * Shows a general-purpose dialog with a title, one editable text field and up to two buttons, all
 * set through the arguments Bundle that newInstance builds. Pressing either button sends the
 * listener the choice, the field's current text and the caller's data string, then dismisses the
 * dialog. The listener is held only in a field, so it is not part of the saved arguments.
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
import android.widget.EditText;
import android.widget.TextView;

import kr.co.galvazo.app.delivery.R;

public class EditDialogFragment extends AppCompatDialogFragment implements View.OnClickListener {
    /**
     * Keys under which newInstance stores each setting in the arguments Bundle and onCreateDialog
     * and onClick read it back.
     */
    private static final String ARG_CANCELABLE = "ARG_CANCELABLE";
    private static final String ARG_TITLE = "ARG_TITLE";
    private static final String ARG_MESSAGE = "ARG_MESSAGE";
    private static final String ARG_HINT = "ARG_HINT";
    private static final String ARG_NO = "ARG_NO";
    private static final String ARG_YES = "ARG_YES";
    private static final String ARG_DATA = "ARG_DATA";

    public static EditDialogFragment newInstance(
            boolean cancelable, String title, String message, String hint, String no, String yes, String data, @NonNull EditDialogFragmentListener listener
    ) {
        Bundle arg = new Bundle();
        arg.putBoolean(ARG_CANCELABLE, cancelable);
        arg.putString(ARG_TITLE, title);
        arg.putString(ARG_MESSAGE, message);
        arg.putString(ARG_HINT, hint);
        arg.putString(ARG_NO, no);
        arg.putString(ARG_YES, yes);
        // The data string is never displayed. It is returned unchanged to the listener, so the
        // caller can tell which request a result belongs to.
        arg.putString(ARG_DATA, data);

        EditDialogFragment f = new EditDialogFragment();
        f.setArguments(arg);

        f.listener = listener;

        return(f);
    }

    public interface EditDialogFragmentListener {
        void onEditDialogCallback(boolean yes, String data, String message);
    }

    private TextView titleText;
    private EditText messageEdit;
    private Button noButton;
    private Button yesButton;

    private EditDialogFragmentListener listener;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View rootView = getActivity().getLayoutInflater().inflate(R.layout.dialog_edit, null);
        titleText = rootView.findViewById(R.id.text_title);
        messageEdit = rootView.findViewById(R.id.edit_message);
        noButton = rootView.findViewById(R.id.button_no);
        yesButton = rootView.findViewById(R.id.button_yes);

        // Reading getArguments() here depends on the dialog having been created through
        // newInstance.
        boolean cancelable = getArguments().getBoolean(ARG_CANCELABLE);
        String title = getArguments().getString(ARG_TITLE);
        String message = getArguments().getString(ARG_MESSAGE);
        String hint = getArguments().getString(ARG_HINT);
        String no = getArguments().getString(ARG_NO);
        String yes = getArguments().getString(ARG_YES);

        setCancelable(cancelable);
        // A null or empty title, message or hint is shown as an empty string.
        titleText.setText(TextUtils.isEmpty(title) ? "" : title);
        messageEdit.setText(TextUtils.isEmpty(message) ? "" : message);
        messageEdit.setHint(TextUtils.isEmpty(hint) ? "" : hint);

        // A non-empty label replaces the layout's button text. An empty label hides the button and
        // removes its click handler, so that button can never report to the listener.
        if (!TextUtils.isEmpty(no)) {
            noButton.setText(no);
        }
        noButton.setVisibility(TextUtils.isEmpty(no) ? View.GONE : View.VISIBLE);
        noButton.setOnClickListener(TextUtils.isEmpty(no) ? null : this);

        if (!TextUtils.isEmpty(yes)) {
            yesButton.setText(yes);
        }
        yesButton.setVisibility(TextUtils.isEmpty(yes) ? View.GONE : View.VISIBLE);
        yesButton.setOnClickListener(TextUtils.isEmpty(yes) ? null : this);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.DialogTheme);
        builder.setView(rootView);

        return(builder.create());
    }

    @Override
    public void onClick(View v) {
        // For example, with no empty, yes set to "OK" and data set to "42", only the yes button
        // shows. Typing "hi" and tapping it calls onEditDialogCallback(true, "42", "hi").
        String data = getArguments().getString(ARG_DATA);
        String message = messageEdit.getText().toString();

        if (v == noButton) {
            // If the listener is null, the dialog is still dismissed, but no result is reported.
            if (listener != null) listener.onEditDialogCallback(false, data, message);
            dismiss();
        } else if (v == yesButton) {
            if (listener != null) listener.onEditDialogCallback(true, data, message);
            dismiss();
        }
    }

}
