package kr.co.galvazo.app.common.model.dto;

import java.io.Serializable;

import kr.co.galvazo.app.common.domain.DomainType;
import lombok.Data;

/**
 * 주문 변경
 */
@Data
public class OrderChangeDto extends OrderDetailDto implements Serializable {

	private DomainType.ReservedCode reserved;
}
