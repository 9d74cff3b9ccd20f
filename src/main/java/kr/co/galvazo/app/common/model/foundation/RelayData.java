/*
 * Holds one string in a serializable bean with Lombok-generated constructors, getter, setter and
 * toString.
 */
package kr.co.galvazo.app.common.model.foundation;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@ToString
@NoArgsConstructor
@AllArgsConstructor
public class RelayData implements Serializable {
	private @Getter @Setter String certKey;
}
