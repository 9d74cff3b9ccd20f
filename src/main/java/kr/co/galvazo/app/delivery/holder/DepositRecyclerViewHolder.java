/*
 * Shows one deposit log entry for a given staff member. setDeposit reads the company setting from
 * the application controller to decide whether the entry's content is shown, then picks the name,
 * amount and running total from the side of the transfer that staff member was on. Dates and
 * amounts are formatted with DateUtils and CodeUtils before being set on the text views.
 */
package kr.co.galvazo.app.delivery.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import kr.co.galvazo.app.common.common.CodeUtils;
import kr.co.galvazo.app.common.common.utils.DateUtils;
import kr.co.galvazo.app.common.domain.DomainType;
import kr.co.galvazo.app.common.model.dto.CompanySettingDto;
import kr.co.galvazo.app.common.model.dto.DepositLogDto;
import kr.co.galvazo.app.delivery.R;
import kr.co.galvazo.app.delivery.app.AppController;

public class DepositRecyclerViewHolder extends RecyclerView.ViewHolder {

    private final View contentContent;

    private final TextView createdDtText;
    private final TextView nameText;
    private final TextView priceText;
    private final TextView totalPriceText;
    private final TextView memoText;

    public DepositRecyclerViewHolder(View itemView) {
        super(itemView);

        contentContent = itemView.findViewById(R.id.layout_content);

        createdDtText = (TextView) itemView.findViewById(R.id.text_created_dt);
        nameText = (TextView) itemView.findViewById(R.id.text_name);
        priceText = (TextView) itemView.findViewById(R.id.text_price);
        totalPriceText = (TextView) itemView.findViewById(R.id.text_total_price);
        memoText = (TextView) itemView.findViewById(R.id.text_memo);
    }

    public void setDeposit(int staffNo, DepositLogDto log) {
        // Read at every bind, so a change to the company setting applies to rows as they are
        // rebound.
        CompanySettingDto companySetting = AppController.getInstance().getCompanySetting();

        // 보이기/감추기가 기본이면서 OUT 관련이면
        boolean _isOut = log.getKindCode() == DomainType.DepositLogKind.DCT || log.getKindCode() == DomainType.DepositLogKind.DCF;
        boolean _isViewA = companySetting.getDepositViewType() == DomainType.DepositViewType.A;
        // Content is hidden only for DCT or DCF kinds when the view type is not A; any other kind,
        // or view type A, shows it.
        if (_isOut && !_isViewA) {
            contentContent.setVisibility(View.GONE);
        } else {
            // Visibility is set in both branches because a recycled holder keeps the last row's
            // state.
            contentContent.setVisibility(View.VISIBLE);
        }

        // True when the given staff member sent the transfer; e.g. staffNo 7 with fromStaffNo 7
        // shows the to name with the from amount and from total.
        boolean _isOutYn = log.getFromStaffNo() == staffNo;

        // 등록 일자
        String createdDt = DateUtils.formatDatetime(log.getCreatedDt());

        // 적요
        String name = _isOutYn ? log.getToName() : log.getFromName();
        String price = CodeUtils.price(_isOutYn ? log.getFromPrice() : log.getToPrice());
        // 누적예치금
        String totalPrice = CodeUtils.price(_isOutYn ? log.getFromTotalPrice() : log.getToTotalPrice());

        createdDtText.setText(createdDt);
        // A null name or memo is shown as blank text.
        nameText.setText(null == name ? "" : name);
        priceText.setText(price);
        totalPriceText.setText(totalPrice);
        memoText.setText(null == log.getMemo() ? "" : log.getMemo());

    }

}
