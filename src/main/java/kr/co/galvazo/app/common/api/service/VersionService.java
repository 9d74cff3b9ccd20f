/*
 * Declares two version calls through Retrofit, edit and info. Both post their request as JSON to
 * the root of the base URL's host and return a Call that runs only when executed or enqueued.
 */
package kr.co.galvazo.app.common.api.service;

import kr.co.galvazo.app.common.packet.request.VersionEditRequest;
import kr.co.galvazo.app.common.packet.request.VersionRequest;
import kr.co.galvazo.app.common.packet.response.VersionEditResponse;
import kr.co.galvazo.app.common.packet.response.VersionResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface VersionService {
    @Headers({
            "Content-Type: application/json"
    })
    @POST("/")
    Call<VersionEditResponse> edit(@Body VersionEditRequest request);

    @Headers({
            "Content-Type: application/json"
    })
    @POST("/")
    Call<VersionResponse> info(@Body VersionRequest request);
}
