/*
 * Holds a shop's detail view: the fields inherited from ShopSummaryDto, plus three agreement
 * dates, a memo, a ShopSettingDto and a VbankDto, with Lombok-generated accessors.
 */
package kr.co.galvazo.app.common.model.dto;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString
public class ShopDetailDto extends ShopSummaryDto implements Serializable {
    private Date             agree1Dt;
    private Date             agree2Dt;
    private Date             agree3Dt;
    private String           memo;
    private ShopSettingDto   setting;
    private VbankDto         vbank;
}
