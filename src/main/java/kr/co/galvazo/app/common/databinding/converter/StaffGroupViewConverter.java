/*
 * Converts a StaffGroupDto into a StaffGroupView, passing the staff list, number, name and colour
 * through and formatting the delay as text; a null group gives null.
 */
package kr.co.galvazo.app.common.databinding.converter;

import kr.co.galvazo.app.common.common.utils.FormatUtils;
import kr.co.galvazo.app.common.databinding.view.StaffGroupView;
import kr.co.galvazo.app.common.model.dto.StaffGroupDto;

public class StaffGroupViewConverter {
    public static StaffGroupView getStaffGroupView(StaffGroupDto group) {
        StaffGroupView staffGroupView = null;

        if (group != null) {
            staffGroupView = new StaffGroupView();
            // The exposure delay is formatted as given in seconds, with no unit change, whereas
            // the shop group delay is divided by 60 into minutes.
            String exposeDelaySeconds = FormatUtils.int2string(group.getExposeDelaySeconds());
            staffGroupView.setStaffs(group.getStaffs());
            staffGroupView.setNo(group.getNo());
            staffGroupView.setName(group.getName());
            staffGroupView.setExposeDelaySeconds(exposeDelaySeconds);
            staffGroupView.setColor(group.getColor());
        }

        return staffGroupView;
    }
}
