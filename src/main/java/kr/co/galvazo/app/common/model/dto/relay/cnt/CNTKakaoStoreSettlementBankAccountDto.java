/*
 * Serializable Lombok holder of a settlement bank account: bank code, account number and account
 * holder.
 */
package kr.co.galvazo.app.common.model.dto.relay.cnt;

import java.io.Serializable;

import lombok.Data;

@Data
public class CNTKakaoStoreSettlementBankAccountDto implements Serializable {
    private String bank_code;
    private String account_number;
    private String account_holder;
}
