/*
 * Holds a staff group's number, name, expose delay and color as plain accessible fields.
 */
package kr.co.galvazo.app.common.databinding.view;

import lombok.Data;

@Data
public class StaffGroupSummaryView {
	private long no;
	private String name;
	private String exposeDelaySeconds;
	private String color;
}
