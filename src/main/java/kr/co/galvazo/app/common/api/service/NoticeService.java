package kr.co.galvazo.app.common.api.service;

import kr.co.galvazo.app.common.packet.request.NoticeSearchRequest;
import kr.co.galvazo.app.common.packet.response.NoticeSearchResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * <pre>
 * kr.co.galvazo.app.common.api.service
 * GalvaZo4
 * NoticeService.java
 * description : 공지 서비스
 */
public interface NoticeService {
    /**
     * 공지 검색
     *
     * @param url     end point
     * @param request 요청 정보
     */
    @Headers("Content-Type: application/json")
    @POST
    Call<NoticeSearchResponse> search(@Body NoticeSearchRequest request,
                                      @Url String url);
}
