/*
 * Stand-in server (see StubServer): what the branch (지사) changes from its own console, which the rider app
 * has no service for. Each change is made in the state and pushed to the connected riders it concerns,
 * as the real server does when the branch edits it. Used by tests and runs.
 */
package kr.co.galvazo.app.stub;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import kr.co.galvazo.app.common.model.dto.CompanySettingDetailDto;
import kr.co.galvazo.app.common.model.dto.StaffAbbrDto;
import kr.co.galvazo.app.common.model.dto.StaffDetailDto;
import kr.co.galvazo.app.common.model.dto.StaffGroupDto;
import kr.co.galvazo.app.common.model.dto.StaffGroupSummaryDto;
import kr.co.galvazo.app.common.packet.callback.CompanySettingEditCallback;
import kr.co.galvazo.app.common.packet.callback.CompanyStatusEditCallback;
import kr.co.galvazo.app.common.packet.callback.StaffEditCallback;
import kr.co.galvazo.app.common.packet.callback.StaffGroupEditCallback;

import static kr.co.galvazo.app.common.packet.Packet.RESULT_SUCCESS;

public class BranchHandlers {

    /** The branch edits a company's setting (its own or a sharing one): COMPANY_SETTING_EDIT_CALLBACK. */
    public static CompanySettingDetailDto editCompanySetting(StubServer server, int companyNo, Consumer<CompanySettingDetailDto> edit) {
        synchronized (server.state) {
            CompanySettingDetailDto setting = companySetting(server.state, companyNo);
            edit.accept(setting);
            server.push(new CompanySettingEditCallback(RESULT_SUCCESS, null, setting), sees(server.state, companyNo));
            return setting;
        }
    }

    /** The branch edits a company's status or delivery notice: COMPANY_STATUS_EDIT_CALLBACK. */
    public static CompanySettingDetailDto editCompanyStatus(StubServer server, int companyNo, Consumer<CompanySettingDetailDto> edit) {
        synchronized (server.state) {
            CompanySettingDetailDto setting = companySetting(server.state, companyNo);
            edit.accept(setting);
            server.push(new CompanyStatusEditCallback(RESULT_SUCCESS, null, setting), sees(server.state, companyNo));
            return setting;
        }
    }

    /** The branch edits a rider's record (name, status...): STAFF_EDIT_CALLBACK to that rider. */
    public static StaffDetailDto editStaff(StubServer server, int staffNo, Consumer<StaffDetailDto> edit) {
        synchronized (server.state) {
            StubState.Rider target = server.state.rider(staffNo);
            edit.accept(target.staff);
            server.push(new StaffEditCallback(RESULT_SUCCESS, null, target.staff), to -> to == target);
            return target.staff;
        }
    }

    /** The branch puts riders in a rider group (its expose delay applies to them): STAFF_GROUP_EDIT_CALLBACK to its riders. */
    public static StaffGroupDto editStaffGroup(StubServer server, long groupNo, String name, int exposeDelaySeconds, int... staffNos) {
        synchronized (server.state) {
            StaffGroupDto group = new StaffGroupDto();
            group.setNo(groupNo);
            group.setName(name);
            group.setExposeDelaySeconds(exposeDelaySeconds);
            List<StaffAbbrDto> staffs = new ArrayList<>();
            List<StubState.Rider> members = new ArrayList<>();
            for (int staffNo : staffNos) {
                StubState.Rider rider = server.state.rider(staffNo);
                StaffAbbrDto abbr = new StaffAbbrDto();
                abbr.setNo(staffNo);
                abbr.setName(rider.staff.getName());
                staffs.add(abbr);
                members.add(rider);
                rider.staff.setGroup(server.gson.fromJson(server.gson.toJsonTree(group), StaffGroupSummaryDto.class));
            }
            group.setStaffs(staffs);
            server.push(new StaffGroupEditCallback(RESULT_SUCCESS, null, group), members::contains);
            return group;
        }
    }

    private static CompanySettingDetailDto companySetting(StubState state, int companyNo) {
        CompanySettingDetailDto setting = state.companySetting(companyNo);
        if (setting == null) {
            throw new IllegalArgumentException("no company " + companyNo);
        }
        return setting;
    }

    /** Riders of the company, and riders of the branch when it shares orders with that company. */
    private static java.util.function.Predicate<StubState.Rider> sees(StubState state, int companyNo) {
        boolean shared = state.companySetting.getShareCompanyNos() != null && state.companySetting.getShareCompanyNos().contains(companyNo);
        return rider -> {
            int riderCompanyNo = rider.staff.getCompany() == null ? 0 : rider.staff.getCompany().getNo();
            return riderCompanyNo == companyNo || riderCompanyNo == state.companySetting.getCompanyNo() && shared;
        };
    }
}
