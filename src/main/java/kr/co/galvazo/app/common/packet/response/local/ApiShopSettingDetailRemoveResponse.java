/*
 * A response packet for removing selected shop setting details, tagged with its service code so
 * the packet layer can identify it. The result code and message go to the Packet base, with the
 * nested Data as the body.
 */
package kr.co.galvazo.app.common.packet.response.local;

import java.io.Serializable;
import java.util.List;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.local.ApiShopCodesDto;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 매장 설정 상세정보 선택 삭제 응답
 */
@PacketInfo(serviceCode = "API_SHOP_SETTING_DETAIL_REMOVE_RESPONSE")
public class ApiShopSettingDetailRemoveResponse extends Packet<ApiShopSettingDetailRemoveResponse.Data> implements Serializable {

    /**
     * Hands all three values to Packet unchanged; nothing here checks them for null.
     */
    public ApiShopSettingDetailRemoveResponse(String resultCode, String resultMessage, Data body) {
        super(resultCode, resultMessage, body);
    }

    /**
     * Lombok generates accessors, toString, equals and hashCode over every field, so two bodies
     * are equal only when their shopCodes lists are equal too.
     */
    @Getter
    @Setter
    @ToString
    @EqualsAndHashCode
    public static class Data implements Serializable {

        private String shopType; // 매장유형

        private int no;
        private int shopNo; // 매장번호
        private String shopId; // 매장id

        private List<ApiShopCodesDto> shopCodes; // 매장코드 목록
    }
}
