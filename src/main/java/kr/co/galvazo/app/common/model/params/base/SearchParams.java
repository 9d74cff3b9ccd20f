/*
 * Paging and sort parameters shared by the search param classes, with defaults set in the
 * constructor.
 */
package kr.co.galvazo.app.common.model.params.base;

import java.io.Serializable;

import kr.co.galvazo.app.common.model.form.base.Sort;
import lombok.Data;
import lombok.Setter;
import lombok.ToString;

@Setter
@Data
@ToString
public class SearchParams implements Serializable{

    private int page;
    private int size;
    private String order;
    private Sort.Direction direction;

    // Defaults: first page, 100 rows per page
    public SearchParams() {
        if(page <= 0) {
            page = 0;
        }

        // Fields are still zero when the constructor runs, so a new instance starts at page 0 with
        // size 100.
        if(size <= 0) {
            size = 100;
        }
    }
}
