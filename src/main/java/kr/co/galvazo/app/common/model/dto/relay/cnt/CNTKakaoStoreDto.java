/*
 * Carries a store's profile as mutable data: code, name, DomainType status enums, contacts,
 * business and settlement details, with Lombok @Data supplying accessors, equals, hashCode and
 * toString.
 */
package kr.co.galvazo.app.common.model.dto.relay.cnt;

import java.io.Serializable;
import java.util.List;

import kr.co.galvazo.app.common.domain.DomainType;
import lombok.Data;

@Data
public class CNTKakaoStoreDto  implements Serializable {
    private String code;
    private String name;
    private DomainType.CNTKakaoStoreStatus status;
    /**
     * Timestamps stay raw strings, so any date parsing is left to callers.
     */
    private String updated_at;
    private DomainType.CNTKakaoStoreMapping mapped_pos_status;
    private String address;
    /**
     * Brand, owner info and bank account are lists, so one store can hold several entries of each.
     */
    private List<CNTKakaoStoreBrandDto> brand;
    private String phone_number;
    private String owner_cell_phone_number;
    private String biz_no;
    private List<CNTKakaoStoreOwnerInfoDto> owner_info;
    private List<CNTKakaoStoreSettlementBankAccountDto> settlement_bank_account;
    private String operator_code;
    private String open_at;
    private String request_join_at;
    private String biz_industry;
    private String biz_sector;
    private String biz_base_address;
    private String biz_detail_address;
    private String food_type;
}
