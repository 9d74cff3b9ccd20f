package kr.co.galvazo.app.common.packet.request.relay.cnt;

import java.io.Serializable;

import kr.co.galvazo.app.common.domain.DomainType;
import lombok.Data;

public class CNTKakaoStoreStatusUpdateRequest implements Serializable {

  @Data
  public static class Form implements Serializable {
    private String store_code; //카카오 가맹점 코드
    private DomainType.CNTKakaoStoreStatus status; //카카오 가맹점 상태값
    private DomainType.CNTKakaoStoreMapping mapping_completed; //카카오 가맹점 매핑 상태값
  }

}
