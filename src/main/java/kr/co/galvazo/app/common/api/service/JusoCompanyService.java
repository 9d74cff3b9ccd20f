package kr.co.galvazo.app.common.api.service;

import kr.co.galvazo.app.common.packet.request.JusoCompaniesEditRequest;
import kr.co.galvazo.app.common.packet.request.JusoCompanyGroupRemoveRequest;
import kr.co.galvazo.app.common.packet.request.JusoCompanyGroupsEditRequest;
import kr.co.galvazo.app.common.packet.request.JusoCompanyGroupsInfoRequest;
import kr.co.galvazo.app.common.packet.request.JusoCompanyRegionRemoveRequest;
import kr.co.galvazo.app.common.packet.request.JusoCompanyRegionsEditRequest;
import kr.co.galvazo.app.common.packet.request.JusoCompanyRegionsInfoRequest;
import kr.co.galvazo.app.common.packet.request.JusoCompanyRemoveRequest;
import kr.co.galvazo.app.common.packet.request.JusoCompanySearchRequest;
import kr.co.galvazo.app.common.packet.response.JusoCompaniesEditResponse;
import kr.co.galvazo.app.common.packet.response.JusoCompanyGroupRemoveResponse;
import kr.co.galvazo.app.common.packet.response.JusoCompanyGroupsEditResponse;
import kr.co.galvazo.app.common.packet.response.JusoCompanyGroupsInfoResponse;
import kr.co.galvazo.app.common.packet.response.JusoCompanyRegionRemoveResponse;
import kr.co.galvazo.app.common.packet.response.JusoCompanyRegionsEditResponse;
import kr.co.galvazo.app.common.packet.response.JusoCompanyRegionsInfoResponse;
import kr.co.galvazo.app.common.packet.response.JusoCompanyRemoveResponse;
import kr.co.galvazo.app.common.packet.response.JusoCompanySearchResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * <pre>
 * kr.co.galvazo.app.common.api.service
 * GalvaZo
 * JusoCompanyService.java
 * description : 사용자 주소 서비스
 */
public interface JusoCompanyService {
    /**
     * 사용자 주소 목록
     *
     * @param request 요청 정보
     */
    @Headers("Content-Type: application/json")
    @POST("/")
    Call<JusoCompanySearchResponse> search(@Body JusoCompanySearchRequest request);

    /**
     * 사용자 주소 편집
     *
     * @param request 요청 정보
     */
    @Headers("Content-Type: application/json")
    @POST("/")
    Call<JusoCompaniesEditResponse> edit(@Body JusoCompaniesEditRequest request);

    /**
     * 사용자 주소 삭제
     *
     * @param request 요청 정보
     */
    @Headers("Content-Type: application/json")
    @POST("/")
    Call<JusoCompanyRemoveResponse> remove(@Body JusoCompanyRemoveRequest request);

    /**
     * 사용자 주소 그룹 조회
     *
     * @param request 요청 데이터
     */
    @Headers("Content-Type: application/json")
    @POST("/")
    Call<JusoCompanyGroupsInfoResponse> infoGroup(@Body JusoCompanyGroupsInfoRequest request);

    /**
     * 사용자 주소 그룹 편집
     *
     * @param request 요청 데이터
     */
    @Headers("Content-Type: application/json")
    @POST("/")
    Call<JusoCompanyGroupsEditResponse> editGroup(@Body JusoCompanyGroupsEditRequest request);

    /**
     * 사용자 주소 그룹 삭제
     *
     * @param request 요청 데이터
     */
    @Headers("Content-Type: application/json")
    @POST("/")
    Call<JusoCompanyGroupRemoveResponse> removeGroup(@Body JusoCompanyGroupRemoveRequest request);

    /**
     * 사용자 주소 지역 조회
     *
     * @param request 요청 데이터
     */
    @Headers("Content-Type: application/json")
    @POST("/")
    Call<JusoCompanyRegionsInfoResponse> infoRegion(@Body JusoCompanyRegionsInfoRequest request);

    /**
     * 사용자 주소 지역 편집
     *
     * @param request 요청 데이터
     */
    @Headers("Content-Type: application/json")
    @POST("/")
    Call<JusoCompanyRegionsEditResponse> editRegion(@Body JusoCompanyRegionsEditRequest request);

    /**
     * 사용자 주소 지역 삭제
     *
     * @param request 요청 데이터
     */
    @Headers("Content-Type: application/json")
    @POST("/")
    Call<JusoCompanyRegionRemoveResponse> removeRegion(@Body JusoCompanyRegionRemoveRequest request);
}
