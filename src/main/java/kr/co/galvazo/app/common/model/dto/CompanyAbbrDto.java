/*
 * Serializable pair of an int and a name; Lombok @Data generates accessors, equals and hashCode.
 */
package kr.co.galvazo.app.common.model.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class CompanyAbbrDto implements Serializable {
    private int no;
    private String name;
}
