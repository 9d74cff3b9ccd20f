/*
 * Serializable number-and-name pair; Lombok @Data supplies accessors, equality and toString.
 */
package kr.co.galvazo.app.common.model.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class CompanyManageAccAbbrDto implements Serializable {
    private long no;
    private String name;
}
