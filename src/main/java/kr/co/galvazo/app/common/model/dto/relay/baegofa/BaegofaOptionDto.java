/*
 * Holds one menu option's name and integer price, as listed in BaegofaMenuDto.option_list.
 */
package kr.co.galvazo.app.common.model.dto.relay.baegofa;

import java.io.Serializable;

import lombok.Data;

@Data
public class BaegofaOptionDto implements Serializable {

    private String name;
    private int price;

}
