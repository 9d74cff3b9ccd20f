package kr.co.galvazo.app.common.model.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * 매장 부가 정보(data)
 * 앱에서 읽는 항목이 없어 필드를 두지 않음(응답의 나머지 항목은 무시)
 */
@Data
public class DataShopDto implements Serializable {
}
