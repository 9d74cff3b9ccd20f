/*
 * Serializable log entry linking a timestamp and a message to an order number; Lombok's @Data
 * generates its accessors.
 */
package kr.co.galvazo.app.common.service.base;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
public class PaymentLocalLog implements Serializable {
    private long orderNo;
    private Date date;
    private String log;
}
