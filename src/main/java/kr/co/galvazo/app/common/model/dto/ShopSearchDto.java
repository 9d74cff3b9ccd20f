package kr.co.galvazo.app.common.model.dto;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 관련 설명: 매장 검색 dto
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ShopSearchDto extends ShopSummaryDto implements Serializable {
    private ShopSettingSearchDto setting;           //매장 설정
}
