package kr.co.galvazo.app.common.api.service;

import kr.co.galvazo.app.common.packet.request.MessageRemoveRequest;
import kr.co.galvazo.app.common.packet.request.MessageSearchRequest;
import kr.co.galvazo.app.common.packet.request.MessageSendRequest;
import kr.co.galvazo.app.common.packet.request.MessagesEditRequest;
import kr.co.galvazo.app.common.packet.request.MessagesInfoRequest;
import kr.co.galvazo.app.common.packet.response.MessageRemoveResponse;
import kr.co.galvazo.app.common.packet.response.MessageSearchResponse;
import kr.co.galvazo.app.common.packet.response.MessageSendResponse;
import kr.co.galvazo.app.common.packet.response.MessagesEditResponse;
import kr.co.galvazo.app.common.packet.response.MessagesInfoResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * <pre>
 * kr.co.galvazo.app.common.api.service
 * GalvaZo
 * MessageService.java
 * description : 메시지 서비스
 */
public interface MessageService {
    /**
     * 메시지 검색
     *
     * @param request 요청 데이터
     */
    @Headers("Content-Type: application/json")
    @POST("/")
    Call<MessageSearchResponse> search(@Body MessageSearchRequest request);

    /**
     * 메시지 정보
     *
     * @param request 요청 데이터
     */
    @Headers("Content-Type: application/json")
    @POST("/")
    Call<MessagesInfoResponse> info(@Body MessagesInfoRequest request);

    /**
     * 메시지 편집
     *
     * @param request 요청 데이터
     */
    @Headers("Content-Type: application/json")
    @POST("/")
    Call<MessagesEditResponse> edit(@Body MessagesEditRequest request);

    /**
     * 메시지 삭제
     *
     * @param request 요청 데이터
     */
    @Headers("Content-Type: application/json")
    @POST("/")
    Call<MessageRemoveResponse> remove(@Body MessageRemoveRequest request);

    /**
     * 메시지 전송
     *
     * @param request 요청 데이터
     */
    @Headers("Content-Type: application/json")
    @POST("/")
    Call<MessageSendResponse> send(@Body MessageSendRequest request);
}
