package kr.co.galvazo.app.common.api.service;

import kr.co.galvazo.app.common.packet.request.RegionEditRequest;
import kr.co.galvazo.app.common.packet.request.RegionRemoveRequest;
import kr.co.galvazo.app.common.packet.request.RegionSearchRequest;
import kr.co.galvazo.app.common.packet.response.RegionEditResponse;
import kr.co.galvazo.app.common.packet.response.RegionRemoveResponse;
import kr.co.galvazo.app.common.packet.response.RegionSearchResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * <pre>
 * kr.co.galvazo.app.common.api.service
 * GalvaZo4
 * RegionService.java
 * description : 지역 서비스
 */
public interface RegionService {
    /**
     * 지역 검색
     *
     * @param request 요청 정보
     */
    @Headers("Content-Type: application/json")
    @POST("/")
    Call<RegionSearchResponse> search(@Body RegionSearchRequest request);

    /**
     * 지역 편집
     *
     * @param request 요청 정보
     */
    @Headers("Content-Type: application/json")
    @POST("/")
    Call<RegionEditResponse> edit(@Body RegionEditRequest request);

    /**
     * 지역 삭제
     *
     * @param request 요청 정보
     */
    @Headers("Content-Type: application/json")
    @POST("/")
    Call<RegionRemoveResponse> remove(@Body RegionRemoveRequest request);
}
