/*
 * Holds a code and a name as region search criteria on top of SearchParams, with Lombok accessors,
 * toString, equals and hashCode.
 */
package kr.co.galvazo.app.common.model.params;

import java.io.Serializable;

import kr.co.galvazo.app.common.model.params.base.SearchParams;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString
@EqualsAndHashCode(callSuper = true)
@Getter
@Setter
public class RegionSearchParams extends SearchParams implements Serializable {
    private String code;
    private String name;
}
