package kr.co.galvazo.app.common.api.service;

import kr.co.galvazo.app.common.packet.request.ServerOptionsEditRequest;
import kr.co.galvazo.app.common.packet.request.ServerOptionsInfoRequest;
import kr.co.galvazo.app.common.packet.response.ServerOptionsEditResponse;
import kr.co.galvazo.app.common.packet.response.ServerOptionsInfoResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * <pre>
 * kr.co.galvazo.app.common.api.service
 * GalvaZo
 * ServerOptionService.java
 * description : 서버 옵션 서비스
 */
public interface ServerOptionService {
    /**
     * 서버 옵션 정보
     *
     * @param request 요청 정보
     * @return 응답 정보
     */
    @Headers("Content-Type: application/json")
    @POST("/")
    Call<ServerOptionsInfoResponse> info(@Body ServerOptionsInfoRequest request);

    /**
     * 서버 옵션 편집
     *
     * @param request 요청 정보
     */
    @Headers("Content-Type: application/json")
    @POST("/")
    Call<ServerOptionsEditResponse> edit(@Body ServerOptionsEditRequest request);
}
