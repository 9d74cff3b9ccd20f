package kr.co.galvazo.app.common.packet.request.relay.baegofa;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * <pre>
 *  - body
 *      shop_code: 1234567890
 *      menu_code: 1234567890
 *      soldout_yn: Y|N
 * 비고
 *  - 특정 매장과 특정 메뉴에 대한 판매 상태를 변경한다. 즉, 주문이 불가하게 만드는 부분이다.
 * </pre>
 */
public class BaegofaSetSoldOutRequest implements Serializable {

    @EqualsAndHashCode
    @ToString
    @Getter
    @Setter
    public static class Form implements Serializable {
        
        private String shop_code;
        private String menu_code;
        private String soldout_yn;
        
        public String getShop_code_name() {
            return "shop_code";
        }
        
        public String getMenu_code_name() {
            return "menu_code";
        }
        
        public String getSoldout_yn_name() {
            return "soldout_yn";
        }
    }
}
