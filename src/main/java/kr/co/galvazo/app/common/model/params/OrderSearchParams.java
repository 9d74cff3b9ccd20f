/*
 * Holds order search criteria on top of BaseOrderShopSearchParams: date ranges, sets of payment
 * and status codes, staff and shop identifiers, and shared-order settings. Lombok builds the
 * accessors and an equality that includes inherited fields.
 */
package kr.co.galvazo.app.common.model.params;

import java.io.Serializable;
import java.util.Date;
import java.util.Set;

import kr.co.galvazo.app.common.domain.DomainType;
import kr.co.galvazo.app.common.model.params.base.BaseOrderShopSearchParams;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class OrderSearchParams extends BaseOrderShopSearchParams implements Serializable {
    private Date searchFromDt;
    private Date searchToDt;

    private Set<DomainType.PaymentCashTypeCode> paymentCashTypeCodes;
    private Set<DomainType.PaymentCode> requestPaymentCodes;
    private Set<DomainType.PaymentCode> completePaymentCodes;
    private Set<DomainType.CompleteStatusCode> completeStatusCodes;
    private Set<DomainType.ProcessStatusCode> processStatusCodes;
    private Set<String> partnerCodes;
    /**
     * Boxed Long can be null, while the primitive ids such as staffNo default to 0.
     */
    private Long no;
    private String saleNo;
    private int staffCompanyNo;
    private int staffNo;
    private int assignStaffNo;
    private String shopName;
    private long shopGroupNo;
    private long staffGroupNo;
    private Date fromPickupDt;
    private Date toPickupDt;

    //공유 주문
    private boolean shareYn;
    /**
     * Lombok's generated equals compares this array by content rather than by reference.
     */
    private int[] shareCompanyNos;
    /**
     * Unset coordinates default to 0.0.
     */
    private double companyCenterLng;
    private double companyCenterLat;
    private int shareShopDistance;
}
