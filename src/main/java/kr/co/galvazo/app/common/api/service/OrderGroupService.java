package kr.co.galvazo.app.common.api.service;

import kr.co.galvazo.app.common.packet.request.OrderGroupEditRequest;
import kr.co.galvazo.app.common.packet.request.OrderGroupRemoveRequest;
import kr.co.galvazo.app.common.packet.request.OrderGroupsEditRequest;
import kr.co.galvazo.app.common.packet.request.OrderGroupsInfoRequest;
import kr.co.galvazo.app.common.packet.response.OrderGroupEditResponse;
import kr.co.galvazo.app.common.packet.response.OrderGroupRemoveResponse;
import kr.co.galvazo.app.common.packet.response.OrderGroupsEditResponse;
import kr.co.galvazo.app.common.packet.response.OrderGroupsInfoResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * <pre>
 * kr.co.galvazo.app.common.api.service
 * GalvaZo
 * OrderGroupService.java
 * description : 주문 그룹 서비스
 */
public interface OrderGroupService {
    /**
     * 주문 그룹 정보
     *
     * @param request 요청 정보
     */
    @Headers("Content-Type: application/json")
    @POST("/")
    Call<OrderGroupsInfoResponse> info(@Body OrderGroupsInfoRequest request);

    /**
     * 전체 주문 그룹 편집
     *
     * @param request 요청 정보
     */
    @Headers("Content-Type: application/json")
    @POST("/")
    Call<OrderGroupsEditResponse> edit(@Body OrderGroupsEditRequest request);

    /**
     * 주문 그룹 편집
     *
     * @param request 요청 정보
     */
    @Headers("Content-Type: application/json")
    @POST("/")
    Call<OrderGroupEditResponse> edit(@Body OrderGroupEditRequest request);

    /**
     * 주문 그룹 삭제
     *
     * @param request 요청 정보
     */
    @Headers("Content-Type: application/json")
    @POST("/")
    Call<OrderGroupRemoveResponse> remove(@Body OrderGroupRemoveRequest request);
}
