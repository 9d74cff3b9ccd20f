/*
 * Shows one notice's title and memo as HTML, with tappable links, in an AlertDialog. newInstance
 * puts the notice straight into a field, and onCreateDialog builds the view and fills it through
 * responseNoticeSearch. The close button saves the notice number to preferences before dismissing.
 * The OK button only dismisses.
 */
package kr.co.galvazo.app.delivery.fragment.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import kr.co.galvazo.app.common.common.PreferenceHelper;
import kr.co.galvazo.app.common.packet.response.NoticeSearchResponse;
import kr.co.galvazo.app.delivery.R;
import kr.co.galvazo.app.delivery.base.BaseDialogFragment;

/**
 * 공지사항 다이얼로그
 */

public class NoticeDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    private Context context;

    private NoticeSearchResponse.NoticeList notice;

    private TextView memoText;

    private Button closeButton;
    private Button okButton;

    public static NoticeDialogFragment newInstance(NoticeSearchResponse.NoticeList notice) {

        Bundle args = new Bundle();

        NoticeDialogFragment fragment = new NoticeDialogFragment();
        // 전달인자 설정시 setArgument 메소드를 사용하지 않고 직적 전달
        fragment.notice = notice;
        // The Bundle stays empty, so if the system recreates the fragment, the notice field comes
        // back null.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // 다이얼로그 화면 layout 지정
        View rootView = getActivity().getLayoutInflater().inflate(R.layout.dialog_notice, null);

        memoText = rootView.findViewById(R.id.text_memo);

        closeButton = rootView.findViewById(R.id.button_close);
        okButton = rootView.findViewById(R.id.button_ok);

        // 버튼에 클릭 이벤트 설정
        closeButton.setOnClickListener(this);
        okButton.setOnClickListener(this);

        // Kept so onClick can reach PreferenceHelper.
        context = getContext();

        // Must run after memoText is assigned above, because it writes into that view.
        responseNoticeSearch();

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.DialogTheme);
        builder.setView(rootView);
        return builder.create();
    }

    @Override
    public void onClick(View v) {
        // 클릭 이벤트 처리
        if(v == closeButton){
            // 공지 번호를 저장한다.
            PreferenceHelper.getInstance(context).setMyNoticeNo(notice.getNo());

            dismiss();
        }else if(v == okButton){
            dismiss();
        }

    }

    // 공지 제목과 내용을 표시한다.
    private void responseNoticeSearch(){
        // A null notice, for example after recreation, closes the dialog instead of showing empty
        // text.
        if(notice == null){
            dismiss();
            return;
        }

        // The title and memo are joined with two HTML line breaks, so the title shows as a
        // separate block above the memo.
        memoText.setText(Html.fromHtml(String.valueOf(notice.getTitle() +"<br/><br/>"+notice.getMemo())));
        // Without this, links from the HTML would show but not respond to taps.
        memoText.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
