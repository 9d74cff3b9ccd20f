/*
 * Shows a full-screen dialog with a title and a web page loaded from a URL. newInstance stores the
 * title and URL on the new instance, and onCreateDialog inflates the layout and calls rootView to
 * bind the views and start loading. onResume then stretches the window and sets the content area
 * to the display height. Tapping the back view dismisses the dialog.
 */
package kr.co.galvazo.app.delivery.fragment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import kr.co.galvazo.app.delivery.R;
import kr.co.galvazo.app.delivery.base.BaseDialogFragment;

/**
 * 이용약관 자세히보기 웹 다이얼로그
 */
public class AgreementDetailWebDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * 뷰
     */
    private View contentLayout;
    private View backView;
    private TextView titleText;
    private WebView webView;

    /**
     * 내용
     */
    private String title;
    private String url;

    /**
     * 컨텍스트
     */
    private Context context;

    /**
     * 생성자 (newInstance)
     */
    public static AgreementDetailWebDialog newInstance(final String title, final String url) {
        final Bundle args = new Bundle();

        final AgreementDetailWebDialog dialog = new AgreementDetailWebDialog();
        // The title and URL are kept in instance fields rather than in the argument bundle;
        // rootView reads them when the dialog is created.
        dialog.title = title;
        dialog.url = url;

        dialog.setArguments(args);
        return dialog;
    }

    /**
     * 생성
     */
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final LayoutInflater layoutInflater = getActivity().getLayoutInflater();
        final View rootView = layoutInflater.inflate(R.layout.dialog_agreement_detail_web, null);

        context = getContext();

        // Binding here means contentLayout is already set when onResume resizes it.
        rootView(rootView);

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.FullDialogTheme);
        builder.setView(rootView);
        return builder.create();
    }

    /**
     * 재개
     */
    @Override
    public void onResume() {
        super.onResume();

        final Window window = getDialog().getWindow();
        final Point size = new Point();

        final Display display = window.getWindowManager().getDefaultDisplay();
        display.getSize(size);

        // The window fills the screen, so the content height set below decides the visible area.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.CENTER);

        // The content keeps its own width but takes the full display height in pixels, so the web
        // view area spans the screen vertically.
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, display.getHeight());
        contentLayout.setLayoutParams(layoutParams);
    }

    /**
     * 클릭
     */
    @Override
    public void onClick(final View v) {
        // The back view is the only view registered with this listener, so only it closes the
        // dialog.
        if (v == backView) {
            dismiss();
        }
    }

    /**
     * 뷰 생성
     */
    private void rootView(final View rootView) {
        contentLayout = rootView.findViewById(R.id.layout_content);

        titleText = (TextView) rootView.findViewById(R.id.text_title);
        webView = (WebView) rootView.findViewById(R.id.web_view);
        backView = rootView.findViewById(R.id.view_back);

        backView.setOnClickListener(this);

        titleText.setText(this.title);
        // Loading starts during dialog creation, before the dialog is shown.
        webView.loadUrl(this.url);
    }
}
