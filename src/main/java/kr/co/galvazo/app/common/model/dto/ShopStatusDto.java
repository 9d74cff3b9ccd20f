/*
 * Serializable Lombok data holder pairing a shop number with two blocking flags.
 */
package kr.co.galvazo.app.common.model.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class ShopStatusDto implements Serializable {

    private int shopNo;
    private boolean messageBlockYn;
    private boolean orderBlockYn;

}
