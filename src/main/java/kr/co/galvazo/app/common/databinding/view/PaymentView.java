/*
 * Lombok data holder of a payment's code and name, its company, staff and shop numbers, and String
 * prices and success date.
 */
package kr.co.galvazo.app.common.databinding.view;

import lombok.Data;

@Data
public class PaymentView {
    private String payCode;
    private String payName;

    private int companyNo;
    private int staffNo;
    private int shopNo;

    private String name;
    private String price;
    private String successPrice;
    private String successDt;
}
