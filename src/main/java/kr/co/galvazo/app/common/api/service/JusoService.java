package kr.co.galvazo.app.common.api.service;

import kr.co.galvazo.app.common.packet.request.JusoRegionsInfoRequest;
import kr.co.galvazo.app.common.packet.request.JusoSearchRequest;
import kr.co.galvazo.app.common.packet.response.JusoRegionsInfoResponse;
import kr.co.galvazo.app.common.packet.response.JusoSearchResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * <pre>
 * kr.co.galvazo.app.common.api.service
 * GalvaZo
 * JusoService.java
 * description : 주소 서비스
 */
public interface JusoService {
    /**
     * 주소 검색
     *
     * @param request 요청 데이터
     * @return 주소 정보
     */
    @Headers("Content-Type: application/json")
    @POST("/")
    Call<JusoSearchResponse> search(@Body JusoSearchRequest request);

    /**
     * 주소 지역 조회
     *
     * @param request 요청 데이터
     */
    @Headers("Content-Type: application/json")
    @POST("/")
    Call<JusoRegionsInfoResponse> getRegions(@Body JusoRegionsInfoRequest request);
}
