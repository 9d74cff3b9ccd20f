/*
 * Serializable address record; Lombok @Data generates getters, setters, equals, hashCode and
 * toString, and the coordinate fields default to 0.0 when unset.
 */
package kr.co.galvazo.app.common.model.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class AddressLocationDto implements Serializable {
    private long no;
    private String address;
    private String addressBunji;
    private String addressDetail;
    private String addressStreet;
    private String addressBuilding;
    private double lng;
    private double lat;
    private double x;
    private double y;
}
