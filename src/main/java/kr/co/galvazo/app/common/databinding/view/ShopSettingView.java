/*
 * Holds one staff memo string, with accessors generated by Lombok @Data.
 */
package kr.co.galvazo.app.common.databinding.view;

import lombok.Data;

@Data
public class ShopSettingView {

	private String staffMemo;
}
