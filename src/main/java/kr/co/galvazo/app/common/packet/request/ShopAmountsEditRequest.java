/*
 * Request packet tagged SHOP_AMOUNTS_EDIT_REQUEST carrying a shop number and its list of
 * AmountForm entries, wrapped with an access token.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;
import java.util.List;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.form.AmountForm;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;
import lombok.NoArgsConstructor;

@PacketInfo(serviceCode = "SHOP_AMOUNTS_EDIT_REQUEST")
public class ShopAmountsEditRequest extends Packet<ShopAmountsEditRequest.Form> {
    public ShopAmountsEditRequest(String accessToken, Form form) {
        super(accessToken, form);
    }

    @Data
    @NoArgsConstructor
    public static class Form implements Serializable {
        private int shopNo;
        List<AmountForm> amounts;
    }
}
