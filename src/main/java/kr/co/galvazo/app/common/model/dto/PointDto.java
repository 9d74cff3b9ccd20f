/*
 * Serializable longitude and latitude pair that is compared by value through Lombok-generated
 * equals.
 */
package kr.co.galvazo.app.common.model.dto;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode
@ToString
public class PointDto implements Serializable {
    private double lng;
    private double lat;
}
