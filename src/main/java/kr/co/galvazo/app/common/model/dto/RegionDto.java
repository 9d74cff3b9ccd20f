/*
 * Serializable named region whose boundary points are kept as a list of PointDto coordinates.
 */
package kr.co.galvazo.app.common.model.dto;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode
@ToString
public class RegionDto implements Serializable {
    private String           code;
    private String           name;
    /**
     * Equality compares this list element by element and in order, so the same points in another
     * order make a different region.
     */
    private List<PointDto>   points;
}
