/*
 * Serializable holder for a virtual bank account's code, number, owner and minimum amount.
 */
package kr.co.galvazo.app.common.model.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class VbankDto implements Serializable {
  
  private String vbankCode;
  private String vbankAccountNo;
  private String vbankAccountOwner;
  private double minAmount;
  
}
