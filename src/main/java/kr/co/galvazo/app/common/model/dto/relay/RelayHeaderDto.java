/*
 * Serializable holder for a code and message pair.
 */
package kr.co.galvazo.app.common.model.dto.relay;

import java.io.Serializable;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString.
 */
@Data
public class RelayHeaderDto implements Serializable {

    private String code;
    private String message;

}
