/*
 * Holds one card transaction log record as a Serializable bean; Lombok @Data generates its
 * getters, setters, equals, hashCode and toString.
 */
package kr.co.galvazo.app.common.model.dto;

import java.io.Serializable;

import kr.co.galvazo.app.common.domain.DomainType;
import lombok.Data;

@Data
public class CardLogDto implements Serializable {
    private long no;
    private DomainType.VanCode vanCode;
    private String vanStoreCode;
    private DomainType.ActorType vanActorType;
    /**
     * Dates stay plain strings; nothing here parses or checks them.
     */
    private String tranDate;
    private String tranNo;
    private String provalNo;
    private String provalDt;
    private String provalCompany;
    private double provalPrice;
    private String cancelDt;
    private boolean manualYn;
    private long orderNo;
}
