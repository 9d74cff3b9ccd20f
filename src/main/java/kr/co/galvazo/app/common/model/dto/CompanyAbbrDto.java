/*
 * Holds a company's number and name as private Serializable fields.
 */
package kr.co.galvazo.app.common.model.dto;

import java.io.Serializable;

public class CompanyAbbrDto implements Serializable {
    private int no;
    private String name;
}
