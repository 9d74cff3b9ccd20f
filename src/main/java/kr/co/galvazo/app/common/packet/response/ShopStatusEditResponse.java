/*
 * Response packet tagged SHOP_STATUS_EDIT_RESPONSE. Its data is a Lombok bean holding a list of
 * ShopStatusDto, which is filled through the generated setter after construction.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;
import java.util.List;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.ShopStatusDto;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo(serviceCode = "SHOP_STATUS_EDIT_RESPONSE")
public class ShopStatusEditResponse extends Packet<ShopStatusEditResponse.Data> implements Serializable {
    public ShopStatusEditResponse(String statusCode, String statusMessage, Data data) {
        super(statusCode, statusMessage, data);
    }

    @lombok.Data
    public static class Data implements Serializable {
        /**
         * No constructor sets this field, so it stays null until setStatusList is called.
         */
        private List<ShopStatusDto> statusList;
    }
}
