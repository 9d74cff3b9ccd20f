/*
 * Declares create, edit, remove and search calls for staff applications as a Retrofit interface.
 * All four post JSON to the host root. Each returned Call is lazy and single-use, and nothing is
 * sent until execute() or enqueue() runs it.
 */
package kr.co.galvazo.app.common.api.service;

import kr.co.galvazo.app.common.packet.request.StaffApplyCreateRequest;
import kr.co.galvazo.app.common.packet.request.StaffApplyEditRequest;
import kr.co.galvazo.app.common.packet.request.StaffApplyRemoveRequest;
import kr.co.galvazo.app.common.packet.request.StaffApplySearchRequest;
import kr.co.galvazo.app.common.packet.response.StaffApplyCreateResponse;
import kr.co.galvazo.app.common.packet.response.StaffApplyEditResponse;
import kr.co.galvazo.app.common.packet.response.StaffApplyRemoveResponse;
import kr.co.galvazo.app.common.packet.response.StaffApplySearchResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface StaffApplyService {
    @Headers({
            "Content-Type: application/json"
    })
    @POST("/")
    Call<StaffApplyCreateResponse> create(@Body StaffApplyCreateRequest request);

    @Headers({
            "Content-Type: application/json"
    })
    @POST("/")
    Call<StaffApplyEditResponse> edit(@Body StaffApplyEditRequest request);

    /**
     * remove is a POST like the others rather than an HTTP DELETE, so a removal reaches the server
     * as an ordinary JSON body on the shared root path.
     */
    @Headers({
            "Content-Type: application/json"
    })
    @POST("/")
    Call<StaffApplyRemoveResponse> remove(@Body StaffApplyRemoveRequest request);

    @Headers({
            "Content-Type: application/json"
    })
    @POST("/")
    Call<StaffApplySearchResponse> search(@Body StaffApplySearchRequest request);
}
