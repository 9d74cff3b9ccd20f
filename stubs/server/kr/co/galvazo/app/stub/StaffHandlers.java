/*
 * Stand-in server (see StubServer): version, login and session, rider account and settings, company settings, ping.
 */
package kr.co.galvazo.app.stub;

import kr.co.galvazo.app.common.model.dto.CompanySettingDetailDto;
import kr.co.galvazo.app.common.model.dto.StaffSettingDto;
import kr.co.galvazo.app.common.packet.Packet;
import kr.co.galvazo.app.common.packet.callback.CompanyStatusEditCallback;
import kr.co.galvazo.app.common.packet.callback.StaffEditCallback;
import kr.co.galvazo.app.common.packet.callback.StaffSettingEditCallback;
import kr.co.galvazo.app.common.packet.callback.StaffStatusEditCallback;
import kr.co.galvazo.app.common.packet.request.StaffDepositPasswordResetRequest;
import kr.co.galvazo.app.common.packet.request.StaffDeviceResetRequest;
import kr.co.galvazo.app.common.packet.request.StaffEditRequest;
import kr.co.galvazo.app.common.packet.request.StaffLocationChangeRequest;
import kr.co.galvazo.app.common.packet.request.StaffLoginRequest;
import kr.co.galvazo.app.common.packet.request.StaffPasswordResetRequest;
import kr.co.galvazo.app.common.packet.request.StaffSettingEditRequest;
import kr.co.galvazo.app.common.packet.request.StaffStatusEditRequest;
import kr.co.galvazo.app.common.packet.response.CompanyInfoResponse;
import kr.co.galvazo.app.common.packet.response.CompanySettingInfoResponse;
import kr.co.galvazo.app.common.packet.response.CompanySettingSharesInfoResponse;
import kr.co.galvazo.app.common.packet.response.PingResponse;
import kr.co.galvazo.app.common.packet.response.StaffDepositPasswordResetResponse;
import kr.co.galvazo.app.common.packet.response.StaffDeviceResetResponse;
import kr.co.galvazo.app.common.packet.response.StaffEditResponse;
import kr.co.galvazo.app.common.packet.response.StaffInfoResponse;
import kr.co.galvazo.app.common.packet.response.StaffLocationChangeResponse;
import kr.co.galvazo.app.common.packet.response.StaffLoginResponse;
import kr.co.galvazo.app.common.packet.response.StaffPasswordResetResponse;
import kr.co.galvazo.app.common.packet.response.StaffRefreshResponse;
import kr.co.galvazo.app.common.packet.response.StaffSettingEditResponse;
import kr.co.galvazo.app.common.packet.response.StaffStatusEditResponse;
import kr.co.galvazo.app.common.packet.response.VersionResponse;

import static kr.co.galvazo.app.common.packet.Packet.RESULT_ERROR;
import static kr.co.galvazo.app.common.packet.Packet.RESULT_NO_DATA;
import static kr.co.galvazo.app.common.packet.Packet.RESULT_SUCCESS;

/**
 * Registers the staff, ping and company service handlers on the stub server; they all read and
 * change the shared StubState, and dispatch calls them under its lock. Most handlers that take a
 * form decode the request body with server.form, find the target rider by id or number, and answer
 * with StubState.fail when that rider is missing or a password check fails. Login binds the first
 * device id it sees and refuses any other. It issues a new token except on a password recheck sent
 * without a device id. Staff and setting edits lay the form over the stored record, and staff,
 * setting and status edits push a callback only to sockets whose refreshed rider is the target.
 */
public class StaffHandlers {

    static void register(StubServer server) {
        StubState state = server.state;

        server.on("VERSION_REQUEST", (request, rider) -> new VersionResponse(RESULT_SUCCESS, null, state.version));

        server.on("STAFF_LOGIN_REQUEST", (request, rider) -> {
            StaffLoginRequest.Form form = server.form(request, StaffLoginRequest.Form.class);
            StubState.Rider login = state.rider(form.getId());
            if (login == null || !StubState.samePassword(login.pwd, form.getPwd())) {
                return StubState.fail(RESULT_ERROR, "아이디 또는 비밀번호가 일치하지 않습니다.");
            }
            // without a device id the app only re-checks the password (withdrawal): the session stays as it is
            boolean recheck = form.getDeviceId() == null && login.token != null;
            if (!recheck && login.deviceId == null) {
                login.deviceId = form.getDeviceId();
            } else if (!recheck && !login.deviceId.equals(form.getDeviceId())) {
                return StubState.fail(RESULT_ERROR, "다른 기기에 등록된 계정입니다. 기기 초기화 후 로그인하세요.");
            }
            String resultCode = login.passwordChangeRequired ? Packet.RESULT_LOGIN_CHANGE : RESULT_SUCCESS;
            StaffLoginResponse response = new StaffLoginResponse(resultCode, null, login.staff);
            response.getHeader().setToken(recheck ? login.token : state.newToken(login));
            return response;
        });

        server.on("STAFF_REFRESH_REQUEST", (request, rider) -> {
            StaffRefreshResponse response = new StaffRefreshResponse(RESULT_SUCCESS, null, rider.staff);
            response.getHeader().setToken(rider.token);
            return response;
        });

        server.on("STAFF_INFO_REQUEST", (request, rider) -> {
            StubState.Rider target = state.rider(request.getAsJsonObject("body").get("no").getAsInt());
            return target == null ? StubState.fail(RESULT_NO_DATA, "직원 정보가 없습니다.")
                    : new StaffInfoResponse(RESULT_SUCCESS, null, target.staff);
        });

        server.on("STAFF_EDIT_REQUEST", (request, rider) -> {
            StaffEditRequest.Form form = server.form(request, StaffEditRequest.Form.class);
            StubState.Rider target = state.rider(form.getNo());
            if (target == null) {
                return StubState.fail(RESULT_NO_DATA, "직원 정보가 없습니다.");
            }
            if (form.getDepositPwd() != null && !StubState.samePassword(target.depositPwd, form.getDepositPwd())) {
                return StubState.fail(RESULT_ERROR, "입금 비밀번호가 일치하지 않습니다.");
            }
            target.staff = server.overlay(target.staff, form);
            server.push(new StaffEditCallback(RESULT_SUCCESS, null, target.staff), to -> to == target);
            return new StaffEditResponse(RESULT_SUCCESS, null, target.staff);
        });

        server.on("STAFF_SETTING_EDIT_REQUEST", (request, rider) -> {
            StaffSettingEditRequest.Form form = server.form(request, StaffSettingEditRequest.Form.class);
            StubState.Rider target = state.rider(form.getStaffNo());
            if (target == null) {
                return StubState.fail(RESULT_NO_DATA, "직원 정보가 없습니다.");
            }
            StaffSettingDto setting = server.overlay(target.staff.getSetting(), form);
            target.staff.setSetting(setting);
            server.push(new StaffSettingEditCallback(RESULT_SUCCESS, null, setting), to -> to == target);
            return new StaffSettingEditResponse(RESULT_SUCCESS, null, setting);
        });

        server.on("STAFF_STATUS_EDIT_REQUEST", (request, rider) -> {
            StaffStatusEditRequest.Form form = server.form(request, StaffStatusEditRequest.Form.class);
            StubState.Rider target = state.rider(form.getStaffNo());
            if (target == null) {
                return StubState.fail(RESULT_NO_DATA, "직원 정보가 없습니다.");
            }
            StaffSettingDto setting = target.staff.getSetting();
            setting.setRestYn(form.isRestYn());
            server.push(new StaffStatusEditCallback(RESULT_SUCCESS, null, setting), to -> to == target);
            return new StaffStatusEditResponse(RESULT_SUCCESS, null, setting);
        });

        server.on("STAFF_PASSWORD_RESET_REQUEST", (request, rider) -> {
            StaffPasswordResetRequest.Form form = server.form(request, StaffPasswordResetRequest.Form.class);
            StubState.Rider target = state.rider(form.getNo());
            if (target == null || !StubState.samePassword(target.pwd, form.getPwd())) {
                return StubState.fail(RESULT_ERROR, "현재 비밀번호가 일치하지 않습니다.");
            }
            target.pwd = StubState.decrypt(form.getResetPwd());
            target.passwordChangeRequired = false;
            return new StaffPasswordResetResponse(RESULT_SUCCESS, null);
        });

        server.on("STAFF_DEVICE_RESET_REQUEST", (request, rider) -> {
            StaffDeviceResetRequest.Form form = server.form(request, StaffDeviceResetRequest.Form.class);
            StubState.Rider target = state.rider(form.getNo());
            if (target == null || !StubState.samePassword(target.pwd, form.getPwd())) {
                return StubState.fail(RESULT_ERROR, "비밀번호가 일치하지 않습니다.");
            }
            target.deviceId = null;
            return new StaffDeviceResetResponse(RESULT_SUCCESS, null);
        });

        server.on("STAFF_DEPOSIT_PASSWORD_RESET_REQUEST", (request, rider) -> {
            StaffDepositPasswordResetRequest.Form form = server.form(request, StaffDepositPasswordResetRequest.Form.class);
            StubState.Rider target = state.rider(form.getNo());
            if (target == null || !StubState.samePassword(target.pwd, form.getPwd())) {
                return StubState.fail(RESULT_ERROR, "비밀번호가 일치하지 않습니다.");
            }
            if (!StubState.samePassword(target.depositPwd, form.getDepositPwd())) {
                return StubState.fail(RESULT_ERROR, "입금 비밀번호가 일치하지 않습니다.");
            }
            target.depositPwd = StubState.decrypt(form.getResetDepositPwd());
            return new StaffDepositPasswordResetResponse(RESULT_SUCCESS, null);
        });

        server.on("STAFF_LOCATION_CHANGE_REQUEST", (request, rider) -> {
            StaffLocationChangeRequest.Form form = server.form(request, StaffLocationChangeRequest.Form.class);
            rider.lat = form.getLat();
            rider.lng = form.getLng();
            return new StaffLocationChangeResponse(RESULT_SUCCESS, null);
        });

        server.on("PING_REQUEST", (request, rider) -> {
            rider.pings++;
            PingResponse response = new PingResponse(RESULT_SUCCESS, null);
            // traceNo carries the server's own clock: the app keeps its offset for the order expose timing
            response.getHeader().setTraceNo(new java.text.SimpleDateFormat("yyyyMMddHHmmssSSS")
                    .format(new java.util.Date(System.currentTimeMillis() + state.clockOffset)));
            return response;
        });

        server.on("COMPANY_INFO_REQUEST", (request, rider) -> new CompanyInfoResponse(RESULT_SUCCESS, null, state.company));

        server.on("COMPANY_SETTING_INFO_REQUEST", (request, rider) ->
                new CompanySettingInfoResponse(RESULT_SUCCESS, null, state.companySetting));

        server.on("COMPANY_SETTING_SHARES_INFO_REQUEST", (request, rider) -> {
            // the settings of every company in the share group, the asking company's own first
            // (the app looks each ready order's company up in this list: its assign delay, its exposure)
            CompanySettingSharesInfoResponse.Data data = new CompanySettingSharesInfoResponse.Data();
            java.util.List<CompanySettingDetailDto> settings = new java.util.ArrayList<>();
            settings.add(state.companySetting);
            settings.addAll(state.shareCompanySettings);
            data.setSettings(settings);
            return new CompanySettingSharesInfoResponse(RESULT_SUCCESS, null, data);
        });
    }
}
