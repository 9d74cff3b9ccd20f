/*
 * Lombok data holder of card log fields: a numeric no, with every other field a String.
 */
package kr.co.galvazo.app.common.databinding.view;

import lombok.Data;

@Data
public class CardLogView {
    private long no;
    private String tranNo;
    private String provalNo;
    private String provalDt;
    private String provalCompany;
    private String provalPrice;
    private String cancelDt;
}
