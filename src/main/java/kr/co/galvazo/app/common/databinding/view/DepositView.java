/*
 * Lombok data holder: company, staff and shop numbers plus a total price string.
 */
package kr.co.galvazo.app.common.databinding.view;

import lombok.Data;

@Data
public class DepositView {
    private int companyNo;
    private int staffNo;
    private int shopNo;
    private String totalPrice;
}
