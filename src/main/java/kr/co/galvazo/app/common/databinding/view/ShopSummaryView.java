/*
 * Carries a shop's number, id, name and deposit view alongside the fields inherited from its
 * business base class.
 */
package kr.co.galvazo.app.common.databinding.view;

import lombok.Data;

@Data
public class ShopSummaryView extends BaseBisunessView {

	private int no;
	private String id;
	private String name;
	private DepositView depositView;
}
