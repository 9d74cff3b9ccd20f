/*
 * Builds a VbankView from a VbankDto by copying the bank code, account number and owner, and by
 * adding two values from CodeUtils: the minimum amount passed through CodeUtils.price, and a bank
 * name looked up with the given Context.
 */
package kr.co.galvazo.app.common.databinding.converter;

import android.content.Context;

import kr.co.galvazo.app.common.common.CodeUtils;
import kr.co.galvazo.app.common.databinding.view.VbankView;
import kr.co.galvazo.app.common.domain.DomainType;
import kr.co.galvazo.app.common.model.dto.VbankDto;

public class VbankViewConverter {

    public static VbankView getVbankView(Context context, VbankDto vbank, DomainType.ActorType actorType) {
        // A null DTO or a null actor type returns null instead of a view; actorType is not read
        // anywhere else.
        if (vbank == null || actorType == null) {
            return null;
        }

        VbankView view = new VbankView();

        final String minAmount = CodeUtils.price(vbank.getMinAmount());

        view.setVbankCode(vbank.getVbankCode());
        view.setVbankAccountNo(vbank.getVbankAccountNo());
        view.setVbankAccountOwner(vbank.getVbankAccountOwner());
        view.setMinAmount(minAmount);
        CharSequence vbankName = CodeUtils.getBankName(context, vbank.getVbankCode());
        view.setVbankName(vbankName);
        return view;
    }
}
