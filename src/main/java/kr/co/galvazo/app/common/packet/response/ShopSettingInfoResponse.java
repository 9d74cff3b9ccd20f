/*
 * Response packet tagged SHOP_SETTING_INFO_RESPONSE whose payload is a single ShopSettingDto. The
 * status code, message and DTO are forwarded unchanged to the Packet constructor.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.ShopSettingDto;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo(serviceCode = "SHOP_SETTING_INFO_RESPONSE")
public class ShopSettingInfoResponse extends Packet<ShopSettingDto> implements Serializable {
    public ShopSettingInfoResponse(String statusCode, String statusMessage, ShopSettingDto data) {
        super(statusCode, statusMessage, data);
    }
}
