/*
 * Serializable request holder that carries a single relay order command of type
 * DomainType.RelayOrderCommand.
 */
package kr.co.galvazo.app.common.model.params.relay;

import java.io.Serializable;

import kr.co.galvazo.app.common.domain.DomainType;
import lombok.Data;

/**
 * Lombok generates the getter, setter, equals, hashCode and toString for the command field.
 */
@Data
public class RelayCommandParams implements Serializable {

    /**
     * 오더 요청.
     * @link DomainType.RelayOrderCommand
     */
    private DomainType.RelayOrderCommand command;
}
