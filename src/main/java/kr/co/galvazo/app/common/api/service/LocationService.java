package kr.co.galvazo.app.common.api.service;

import kr.co.galvazo.app.common.packet.request.AddressLocationSearchRequest;
import kr.co.galvazo.app.common.packet.request.LocationLogSearchRequest;
import kr.co.galvazo.app.common.packet.request.StaffLocationChangeRequest;
import kr.co.galvazo.app.common.packet.response.AddressLocationSearchResponse;
import kr.co.galvazo.app.common.packet.response.LocationLogSearchResponse;
import kr.co.galvazo.app.common.packet.response.StaffLocationChangeResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * <pre>
 * kr.co.galvazo.app.common.api.service
 * GalvaZo4
 * LocationService.java
 * description : 위치 서비스
 */
public interface LocationService {
    /**
     * 주소 위치 조회
     *
     * @param request 요청 데이터
     */
    @Headers("Content-Type: application/json")
    @POST("/")
    Call<AddressLocationSearchResponse> searchAddressLocation(@Body AddressLocationSearchRequest request);

    /**
     * 로그 위치 조회
     *
     * @param request 요청 데이터
     */
    @Headers("Content-Type: application/json")
    @POST("/")
    Call<LocationLogSearchResponse> searchLocationLog(@Body LocationLogSearchRequest request);

    /**
     * 기사 위치 변경
     *
     * @param request 요청 데이터
     */
    @Headers("Content-Type: application/json")
    @POST("/")
    Call<StaffLocationChangeResponse> changeStaffLocation(@Body StaffLocationChangeRequest request);
}
