/*
 * Declares a Retrofit client for four Vbank operations (create, edit, info, remove), each sending
 * its request object as a JSON body in a POST and yielding a Call typed to the matching response;
 * no request is sent until that Call is executed or enqueued.
 */
package kr.co.galvazo.app.common.api.service;

import kr.co.galvazo.app.common.packet.request.VbankCreateRequest;
import kr.co.galvazo.app.common.packet.request.VbankEditRequest;
import kr.co.galvazo.app.common.packet.request.VbankInfoRequest;
import kr.co.galvazo.app.common.packet.request.VbankRemoveRequest;
import kr.co.galvazo.app.common.packet.response.VbankCreateResponse;
import kr.co.galvazo.app.common.packet.response.VbankEditResponse;
import kr.co.galvazo.app.common.packet.response.VbankInfoResponse;
import kr.co.galvazo.app.common.packet.response.VbankRemoveResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * The Retrofit instance that builds this interface must have a converter that can serialize these
 * request classes into JSON.
 */
public interface VbankService {
    /**
     * The "/" path resolves against the base URL, so all four methods reach the same endpoint and
     * differ only in their body.
     */
    @Headers({
            "Content-Type: application/json"
    })
    @POST("/")
    Call<VbankCreateResponse> create(@Body VbankCreateRequest request);

    /**
     * The edit request goes to the same path as create.
     */
    @Headers({
            "Content-Type: application/json"
    })
    @POST("/")
    Call<VbankEditResponse> edit(@Body VbankEditRequest request);

    /**
     * The info lookup is also a POST.
     */
    @Headers({
            "Content-Type: application/json"
    })
    @POST("/")
    Call<VbankInfoResponse> info(@Body VbankInfoRequest request);

    /**
     * Remove, like the others, returns a Call that can be executed only once.
     */
    @Headers({
            "Content-Type: application/json"
    })
    @POST("/")
    Call<VbankRemoveResponse> remove(@Body VbankRemoveRequest request);
}
