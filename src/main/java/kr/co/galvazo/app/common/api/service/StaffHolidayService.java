/*
 * Declares add, remove and search calls for staff holidays through Retrofit. Each posts its
 * request as JSON to the root path, and each returned Call sends nothing until execute() or
 * enqueue() runs it.
 */
package kr.co.galvazo.app.common.api.service;

import kr.co.galvazo.app.common.packet.request.StaffHolidayAddRequest;
import kr.co.galvazo.app.common.packet.request.StaffHolidayRemoveRequest;
import kr.co.galvazo.app.common.packet.request.StaffHolidaySearchRequest;
import kr.co.galvazo.app.common.packet.response.StaffHolidayAddResponse;
import kr.co.galvazo.app.common.packet.response.StaffHolidayRemoveResponse;
import kr.co.galvazo.app.common.packet.response.StaffHolidaySearchResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface StaffHolidayService {
    @Headers({
            "Content-Type: application/json"
    })
    @POST("/")
    Call<StaffHolidayAddResponse> add(@Body StaffHolidayAddRequest request);

    @Headers({
            "Content-Type: application/json"
    })
    @POST("/")
    Call<StaffHolidayRemoveResponse> remove(@Body StaffHolidayRemoveRequest request);

    /**
     * On an HTTP error status the Response still arrives, but body() is null and the payload is in
     * errorBody(). Transport failures throw IOException from execute() or reach onFailure.
     */
    @Headers({
            "Content-Type: application/json"
    })
    @POST("/")
    Call<StaffHolidaySearchResponse> search(@Body StaffHolidaySearchRequest request);
}
