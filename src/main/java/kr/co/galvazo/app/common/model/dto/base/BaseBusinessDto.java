/*
 * Serializable business record holding owner and contact details, a registration number, several
 * address parts, a minimum amount, bank account data, VAN and PG store codes, longitude and
 * latitude, and created and modified dates. Lombok's @Data generates its getters, setters, equals,
 * hashCode and toString.
 */
package kr.co.galvazo.app.common.model.dto.base;

import java.io.Serializable;
import java.util.Date;

import kr.co.galvazo.app.common.domain.DomainType;
import lombok.Data;

@Data
public class BaseBusinessDto implements Serializable {

  private String bossName;
  private String businessName;
  private String telNo;
  private String cellNo;

  private String registrationNo;

  private String address;
  private String addressBunji;
  private String addressDetail;
  private String addressStreet;
  private String addressBuilding;

  private double minAmount;

  private String bankCode;
  private String bankAccountNo;
  private String bankAccountOwner;

  private DomainType.VanCode vanCode;
  private String vanStoreCode;
  
  private DomainType.PgCode pgCode;
  private String pgStoreCode;
  
  private double lng;
  private double lat;
  private double x;
  private double y;

  private Date createdDt;
  private Date modifiedDt;
}
