/*
 * Response packet whose body is only a list of shop code DTOs; the constructor forwards the result
 * code, message and body to Packet.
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
 * 매장 설정 정보 API 응답
 */
@PacketInfo(serviceCode = "API_SHOP_SETTING_INFO_RESPONSE")
public class ApiShopSettingInfoResponse extends Packet<ApiShopSettingInfoResponse.Data> implements Serializable {

    public ApiShopSettingInfoResponse(String resultCode, String resultMessage, Data body) {
        super(resultCode, resultMessage, body);
    }

    @Getter
    @Setter
    @ToString
    @EqualsAndHashCode
    public static class Data implements Serializable {
        /**
         * The field has package access, but the class-level Lombok Getter and Setter still
         * generate public getShopCodes and setShopCodes accessors for it.
         */
        List<ApiShopCodesDto> shopCodes;
    }
}
