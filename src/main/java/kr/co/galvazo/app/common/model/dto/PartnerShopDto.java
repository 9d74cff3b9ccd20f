/*
 * Describes a shop by its partner and shop codes, name and owning company.
 */
package kr.co.galvazo.app.common.model.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class PartnerShopDto implements Serializable {
    private String partnerCode;             // 딜러사코드
    private String shopCode;                // 매장코드
    private String name;                    // 매장명
    /**
     * Boxed Integer, so the company number can be null.
     */
    private Integer companyNo;              // 회사번호
    private String companyCode;             // 회사코드
}
