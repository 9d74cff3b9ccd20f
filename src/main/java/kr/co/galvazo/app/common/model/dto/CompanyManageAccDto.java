/*
 * Serializable record of a number, name and maxCall, plus a list of nested Detail entries, each
 * carrying its own number, toCall and fee.
 */
package kr.co.galvazo.app.common.model.dto;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class CompanyManageAccDto implements Serializable {
    private long no;
    private String name;
    private int maxCall;
    /**
     * Starts as null because nothing here initializes it.
     */
    private List<Detail> details;

    @Data
    public static class Detail implements Serializable {
        private long no;
        private int toCall;
        private double fee;
    }
}
