/*
 * Adds the group's abbreviated staff entries to the summary fields, so one object carries the
 * group and its members.
 */
package kr.co.galvazo.app.common.databinding.view;

import java.util.List;

import kr.co.galvazo.app.common.model.dto.StaffAbbrDto;
import lombok.Data;

@Data
public class StaffGroupView extends StaffGroupSummaryView {

	private List<StaffAbbrDto> staffs;
}
