/*
 * Region removal response packet, marked with the REGION_REMOVE_RESPONSE service code; its body is
 * a single RegionDto, passed to Packet along with the result code and message.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.RegionDto;
import kr.co.galvazo.app.common.packet.Packet;

/**
 * 지역 삭제 응답 DTO
 * 
 */

@PacketInfo(serviceCode = "REGION_REMOVE_RESPONSE") // 서비스 아이디 설정하기
public class RegionRemoveResponse extends Packet<RegionDto> implements Serializable {

	public RegionRemoveResponse(String resultCode, String resultMessage, RegionDto body) {
		super(resultCode, resultMessage, body);
	}

}
