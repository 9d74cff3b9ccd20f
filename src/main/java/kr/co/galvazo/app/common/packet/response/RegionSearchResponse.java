/*
 * Region search response packet, marked with the REGION_SEARCH_RESPONSE service code; its body is
 * the nested Data, a PageList of RegionDto rows built from a total, a page count and the row list.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;
import java.util.List;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.RegionDto;
import kr.co.galvazo.app.common.model.foundation.PageList;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 지역 조회 응답 DTO
 * 
 */

@PacketInfo(serviceCode = "REGION_SEARCH_RESPONSE") // 서비스 아이디 설정하기
public class RegionSearchResponse extends Packet<RegionSearchResponse.Data> implements Serializable {

	public RegionSearchResponse(String resultCode, String resultMessage, Data body) {
		super(resultCode, resultMessage, body);
	}

	/**
	 * callSuper = true makes equals and hashCode compare the inherited PageList state, because
	 * Data declares no fields of its own.
	 */
	@ToString
	@EqualsAndHashCode(callSuper = true)
	public static class Data extends PageList<RegionDto> implements Serializable {

		public Data(long total, int pages, List<RegionDto> rows) {
			super(total, pages, rows);
		}

	}

}
