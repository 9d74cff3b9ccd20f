/*
 * Shows a full-screen agreement dialog that the user must accept before continuing. Checking the
 * box reveals the OK button, and pressing OK saves the agreement in PreferenceHelper and dismisses
 * the dialog. The back key finishes the host activity rather than letting the user skip the
 * dialog. The detail text opens an AgreementDetailDialog with the agreement title and content.
 * onCreateDialog must set context before calling rootView, because rootView reads strings through
 * it.
 */
package kr.co.galvazo.app.delivery.fragment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import kr.co.galvazo.app.common.common.PreferenceHelper;
import kr.co.galvazo.app.delivery.R;
import kr.co.galvazo.app.delivery.base.BaseDialogFragment;

public class AgreementStartDialogFragment extends BaseDialogFragment
        implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private View containerLayout;
    /**
     * Set in onCreateDialog and used for string lookup and the preference write in onClick.
     */
    private Context context;
    private String agreementTitle1, agreementContent1;

    private TextView agreementOneDetailText;
    private CheckBox agreementOneCheck;
    private Button okButton;

    /**
     * The Bundle is empty, so setArguments only attaches a placeholder. No values are passed.
     */
    public static AgreementStartDialogFragment newInstance() {
        Bundle args = new Bundle();

        AgreementStartDialogFragment fragment = new AgreementStartDialogFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View rootView = getActivity().getLayoutInflater().inflate(R.layout.dialog_agreement_start, null);
        context = getContext();
        rootView(rootView);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.FullDialogTheme);
        builder.setView(rootView);
        // Returning false leaves the key event to the dialog's default handling after the host
        // activity has been asked to finish.
        builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    getActivity().finish();
                }
                return false;
            }
        });
        return builder.create();
    }

    /**
     * Runs on each resume. The window is stretched to the full screen, and the container is given
     * the display height as a fixed height with wrap-content width.
     */
    @Override
    public void onResume() {
        super.onResume();

        Window window = getDialog().getWindow();
        Point size = new Point();
        Display display = window.getWindowManager().getDefaultDisplay();
        display.getSize(size);

        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, display.getHeight());

        containerLayout.setLayoutParams(params);
    }

    @Override
    public void onClick(View v) {
        // Views are compared by identity against the fields bound in rootView.
        if (v == agreementOneDetailText) {
            showAgreementDetailDialog(agreementTitle1, agreementContent1);

        } else if (v == okButton) {
            // Normally the OK button is visible only while the box is checked. This second check
            // keeps the preference from being set unless the box really is ticked.
            if (agreementOneCheck.isChecked()) {
                PreferenceHelper.getInstance(context).setAgreement(true);
                dismiss();
            }
        }
    }

    /**
     * The checkbox drives OK visibility. For example, unticking hides OK again with GONE, so it
     * takes no layout space.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        okButton.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Uses the parent fragment manager, so the detail dialog is shown beside this dialog, not
     * inside it.
     */
    private void showAgreementDetailDialog(String title, String content) {
        AgreementDetailDialog dialog = AgreementDetailDialog.newInstance(title, content);
        dialog.show(getFragmentManager(), AgreementDetailDialog.class.getName());
    }

    /**
     * Binds the views, registers this class as their listener, and loads the agreement_title2 and
     * agreement_content2 strings. OK starts hidden until the box is checked.
     */
    private void rootView(View rootView) {
        containerLayout = rootView.findViewById(R.id.layout_container);
        agreementOneDetailText = (TextView) rootView.findViewById(R.id.text_agreement_one_detail);
        agreementOneCheck = (CheckBox) rootView.findViewById(R.id.check_agreement_one);
        okButton = (Button) rootView.findViewById(R.id.button_ok);

        agreementOneCheck.setOnCheckedChangeListener(this);
        agreementOneDetailText.setOnClickListener(this);
        okButton.setOnClickListener(this);

        agreementTitle1 = context.getString(R.string.agreement_title2);
        agreementContent1 = context.getString(R.string.agreement_content2);

        okButton.setVisibility(View.GONE);
    }

}
