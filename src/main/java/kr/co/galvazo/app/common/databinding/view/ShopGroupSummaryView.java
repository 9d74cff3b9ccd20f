/*
 * Lombok data holder of shop group fields, all Strings except the numeric no.
 */
package kr.co.galvazo.app.common.databinding.view;

import lombok.Data;

@Data
public class ShopGroupSummaryView {
    private long no;
    private String name;
    private String orderDelaySeconds;
    private String color;
}
