/*
 * Describes one menu item by code, name, sold-out flag, prices, count and its options.
 */
package kr.co.galvazo.app.common.model.dto.relay.baegofa;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class BaegofaMenuDto implements Serializable {

    private String code;
    private String name;
    private String soldout_yn;
    private int price;
    private int sale_per;
    private int sale_price;
    private int cnt;
    /**
     * Has no initializer, so it stays null until set.
     */
    private List<BaegofaOptionDto> option_list;

}
