/*
 * Serializable data bean carrying a date range as strings and two int numbers, with
 * Lombok-generated accessors, equals and hashCode.
 */
package kr.co.galvazo.app.common.model.params;

import java.io.Serializable;

import lombok.Data;
import lombok.Setter;
import lombok.ToString;

@Setter
@Data
@ToString
public class TotalListParams implements Serializable{
	private int no;
	private String searchFromDate;
	private String searchToDate;
	private int companyNo;
}
