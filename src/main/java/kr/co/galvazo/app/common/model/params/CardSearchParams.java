/*
 * Adds fields to the inherited search parameters in a serializable bean. Setters come from the
 * class-level annotation.
 */
package kr.co.galvazo.app.common.model.params;

import java.io.Serializable;
import java.util.Date;

import kr.co.galvazo.app.common.model.params.base.SearchParams;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Setter
@ToString
@EqualsAndHashCode(callSuper = true)
public class CardSearchParams extends SearchParams implements Serializable {

	private @Getter long orderNo;
	private @Getter int shopNo;
	private @Getter String saleNo;
	private @Getter Date searchFromDt;
	private @Getter Date searchToDt;
	
}
