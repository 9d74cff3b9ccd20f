/*
 * Adds address, addressBunji and companyNo criteria to the inherited SearchParams; the class-level
 * @Setter writes them, and equality includes the superclass fields.
 */
package kr.co.galvazo.app.common.model.params;

import java.io.Serializable;

import kr.co.galvazo.app.common.model.params.base.SearchParams;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Setter
@ToString
@EqualsAndHashCode(callSuper = true)
public class AddressLocationSearchParams extends SearchParams implements Serializable {

	private @Getter String address;
	private @Getter String addressBunji;
	/**
	 * As a primitive int, companyNo reads 0 when never set.
	 */
	private @Getter int companyNo;
	
}
