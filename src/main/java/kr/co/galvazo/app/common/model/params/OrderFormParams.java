/*
 * Carries an order number, shop number and sale number as one serializable object with Lombok
 * accessors.
 */
package kr.co.galvazo.app.common.model.params;

import java.io.Serializable;

import lombok.Data;

@Data
public class OrderFormParams implements Serializable {

    private long no;
    private int shopNo;
    private String saleNo;
}
