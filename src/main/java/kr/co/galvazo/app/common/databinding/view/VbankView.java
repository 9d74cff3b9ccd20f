/*
 * Holds virtual bank account details; Lombok @Data supplies accessors, equality and toString.
 */
package kr.co.galvazo.app.common.databinding.view;

import lombok.Data;

@Data
public class VbankView
{
    private String vbankCode;
    private String vbankAccountNo;
    private String vbankAccountOwner;
    private String minAmount;
    private CharSequence vbankName;
}
