/*
 * Shows a full-screen dialog that loads a help page on order colors in a WebView and closes from a
 * single button. The page address comes from the order_color_help_url string resource. Before it
 * loads, the WebView is set up with JavaScript, zoom controls and overview-mode fitting.
 */
package kr.co.galvazo.app.delivery.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import kr.co.galvazo.app.delivery.R;
import kr.co.galvazo.app.delivery.base.BaseDialogFragment;

/**
 * 주문 색상 도움말 다이얼로그
 */

public class OrderColorHelpDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    private WebView wv;
    private WebSettings webSettings;

    private Button btnClose;

    public static OrderColorHelpDialogFragment newInstance() {

        Bundle args = new Bundle();
        OrderColorHelpDialogFragment fragment = new OrderColorHelpDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_order_color_help, null);
        wv = view.findViewById(R.id.wv);
        btnClose = view.findViewById(R.id.btn_close);
        btnClose.setOnClickListener(this);

        // 웹뷰 설정
        webSettings = wv.getSettings();
        webSettings.setJavaScriptEnabled(true);                                 //자바스크립트 사용 가능
        webSettings.setLoadWithOverviewMode(true);                              //화면 자동 맞춤
        webSettings.setBuiltInZoomControls(true);                               //줌 컨트롤
        webSettings.setSupportZoom(true);                                       //줌 가능
        webSettings.setUseWideViewPort(true);                                   //화면 자동 맞춤

        // 도움말 페이지 로드
        String web_url = getString(R.string.order_color_help_url);
        wv.loadUrl(web_url);

        // Dialog 생성
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.FullDialogTheme);
        builder.setView(view);
        AlertDialog alertDialog = builder.create();
        // Touches outside do not close it, which leaves the close button as the way out from
        // within the dialog.
        alertDialog.setCanceledOnTouchOutside(false);
        // DialogFragment is itself a DialogInterface.OnDismissListener, so dismissing the dialog
        // runs the fragment's own dismiss handling.
        alertDialog.setOnDismissListener(this);
        return alertDialog;
    }

    @Override
    public void onClick(View v) {
        // 클릭 이벤트 처리
        if(v == btnClose){
            dismiss();
        }

    }

}
