/*
 * Serializable value holder for a relay callback: a relay company code, a command, a status string
 * and a raw data string.
 */
package kr.co.galvazo.app.common.packet.callback;

import java.io.Serializable;

import kr.co.galvazo.app.common.domain.DomainType;
import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * Lombok generates accessors, equals, hashCode and toString, plus one constructor that takes all
 * four fields in declaration order, so there is no no-argument constructor.
 */
@Data
@AllArgsConstructor
public class RelayCallback implements Serializable {
    private DomainType.RelayCompanyCode relayCompanyCode;
    private DomainType.RelayCallbackCommand relayCallbackCommand;
    private String relayCallbackStatus;
    private String data;
}
