/*
 * Serializable base holding the company code that every relay parameter class in this package
 * inherits.
 */
package kr.co.galvazo.app.common.model.params.relay;

import java.io.Serializable;

import lombok.Data;

@Data
public class RelayCommonParams implements Serializable {
    /**
     * 사용하는 고유 회사코드
     */
    private String galvazo_code;
}
