/*
 * Declares four staff-group calls through Retrofit: two overloads of edit, plus info and remove,
 * all posting JSON to the host root. Retrofit builds one handler per Java method, so the two edit
 * overloads are separate calls, chosen by their argument type.
 */
package kr.co.galvazo.app.common.api.service;

import kr.co.galvazo.app.common.packet.request.StaffGroupEditRequest;
import kr.co.galvazo.app.common.packet.request.StaffGroupRemoveRequest;
import kr.co.galvazo.app.common.packet.request.StaffGroupsEditRequest;
import kr.co.galvazo.app.common.packet.request.StaffGroupsInfoRequest;
import kr.co.galvazo.app.common.packet.response.StaffGroupEditResponse;
import kr.co.galvazo.app.common.packet.response.StaffGroupRemoveResponse;
import kr.co.galvazo.app.common.packet.response.StaffGroupsEditResponse;
import kr.co.galvazo.app.common.packet.response.StaffGroupsInfoResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface StaffGroupService {
    @Headers({
            "Content-Type: application/json"
    })
    @POST("/")
    Call<StaffGroupEditResponse> edit(@Body StaffGroupEditRequest request);

    /**
     * The compiler picks this edit overload by the compile-time type of its argument. Passing a
     * bare null literal to edit does not compile, because both overloads accept it and the call is
     * ambiguous.
     */
    @Headers({
            "Content-Type: application/json"
    })
    @POST("/")
    Call<StaffGroupsEditResponse> edit(@Body StaffGroupsEditRequest request);

    @Headers({
            "Content-Type: application/json"
    })
    @POST("/")
    Call<StaffGroupsInfoResponse> info(@Body StaffGroupsInfoRequest request);

    @Headers({
            "Content-Type: application/json"
    })
    @POST("/")
    Call<StaffGroupRemoveResponse> remove(@Body StaffGroupRemoveRequest request);
}
