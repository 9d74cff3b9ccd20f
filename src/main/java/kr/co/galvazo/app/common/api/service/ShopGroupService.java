package kr.co.galvazo.app.common.api.service;

import kr.co.galvazo.app.common.packet.request.ShopGroupEditRequest;
import kr.co.galvazo.app.common.packet.request.ShopGroupRemoveRequest;
import kr.co.galvazo.app.common.packet.request.ShopGroupsEditRequest;
import kr.co.galvazo.app.common.packet.request.ShopGroupsInfoRequest;
import kr.co.galvazo.app.common.packet.response.ShopGroupEditResponse;
import kr.co.galvazo.app.common.packet.response.ShopGroupRemoveResponse;
import kr.co.galvazo.app.common.packet.response.ShopGroupsEditResponse;
import kr.co.galvazo.app.common.packet.response.ShopGroupsInfoResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * <pre>
 * kr.co.galvazo.app.common.api.service
 * GalvaZo4
 * ShopGroupService.java
 * description : 주문점 그룹 서비스
 */
public interface ShopGroupService {
    /**
     * 상점 그룹 정보
     *
     * @param request 요청 데이터
     */
    @Headers("Content-Type: application/json")
    @POST("/")
    Call<ShopGroupsInfoResponse> info(@Body ShopGroupsInfoRequest request);

    /**
     * 전체 상점 그룹 편집
     *
     * @param request 요청 데이터
     */
    @Headers("Content-Type: application/json")
    @POST("/")
    Call<ShopGroupsEditResponse> edit(@Body ShopGroupsEditRequest request);

    /**
     * 상점 그룹 편집
     *
     * @param request 요청 데이터
     */
    @Headers("Content-Type: application/json")
    @POST("/")
    Call<ShopGroupEditResponse> edit(@Body ShopGroupEditRequest request);

    /**
     * 상점 그룹 삭제
     *
     * @param request 요청 데이터
     */
    @Headers("Content-Type: application/json")
    @POST("/")
    Call<ShopGroupRemoveResponse> remove(@Body ShopGroupRemoveRequest request);
}
