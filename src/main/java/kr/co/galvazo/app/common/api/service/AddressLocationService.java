/*
 * Retrofit interface for editing, removing and searching address locations. Each method posts its
 * request object as a JSON body to "/", and the returned Call sends nothing until it is executed
 * or enqueued.
 */
package kr.co.galvazo.app.common.api.service;

import kr.co.galvazo.app.common.packet.request.AddressLocationEditRequest;
import kr.co.galvazo.app.common.packet.request.AddressLocationRemoveRequest;
import kr.co.galvazo.app.common.packet.request.AddressLocationSearchRequest;
import kr.co.galvazo.app.common.packet.response.AddressLocationEditResponse;
import kr.co.galvazo.app.common.packet.response.AddressLocationRemoveResponse;
import kr.co.galvazo.app.common.packet.response.AddressLocationSearchResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface AddressLocationService {

    /**
     * The leading slash in "/" resolves against the host of the base URL, so any path segment in
     * the base URL is dropped for these calls.
     */
    @Headers({"Content-Type: application/json"})
    @POST("/")
    Call<AddressLocationEditResponse> edit(@Body AddressLocationEditRequest packet);

    @Headers({"Content-Type: application/json"})
    @POST("/")
    Call<AddressLocationRemoveResponse> remove(@Body AddressLocationRemoveRequest packet);

    @Headers({"Content-Type: application/json"})
    @POST("/")
    Call<AddressLocationSearchResponse> search(@Body AddressLocationSearchRequest packet);
}
