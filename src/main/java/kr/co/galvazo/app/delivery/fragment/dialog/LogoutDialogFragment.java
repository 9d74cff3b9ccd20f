/*
 * Shows a logout confirmation dialog in which both buttons finish an activity; the logout button
 * first asks DeliveryServiceHelper to log out. The activity and the helper are passed to
 * newInstance and kept in fields, and the fragment's own activity is used when none was given.
 */
package kr.co.galvazo.app.delivery.fragment.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatDialogFragment;
import android.view.View;
import android.widget.Button;

import kr.co.galvazo.app.delivery.R;
import kr.co.galvazo.app.delivery.service.DeliveryServiceHelper;

public class LogoutDialogFragment extends AppCompatDialogFragment implements View.OnClickListener {
    public static LogoutDialogFragment newInstance(Activity activity, DeliveryServiceHelper serviceHelper) {
        Bundle arg = new Bundle();
        LogoutDialogFragment f = new LogoutDialogFragment();
        // The arguments Bundle is left empty; all state is carried in fields.
        f.setArguments(arg);

        f.activity = activity;
        f.serviceHelper = serviceHelper;

        return(f);
    }

    private Activity activity;
    private DeliveryServiceHelper serviceHelper;

    private Button closeButton;
    private Button logoutButton;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Falls back to the hosting activity, so the finish() calls in onClick have an activity to
        // act on.
        if (activity == null) {
            activity = getActivity();
        }
        View rootView = getActivity().getLayoutInflater().inflate(R.layout.dialog_logout, null);
        rootView(rootView);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.DialogTheme);
        builder.setView(rootView);

        return(builder.create());
    }

    @Override
    public void onClick(View v) {
        if (v == closeButton) {
            // Closing does not dismiss the dialog directly; it finishes the activity.
            activity.finish();
        } else if (v == logoutButton) {
            // With no helper, pressing logout only finishes the activity.
            if (serviceHelper != null) {
                serviceHelper.logout();
            }
            activity.finish();
        }
    }

    private void rootView(View rootView) {
        closeButton = rootView.findViewById(R.id.button_close);
        logoutButton = rootView.findViewById(R.id.button_logout);

        closeButton.setOnClickListener(this);
        logoutButton.setOnClickListener(this);
    }

}
