/*
 * Checked exception holding invalid packet fields; it passes no message upward, so details come
 * only from getInvalidFields().
 */
package kr.co.galvazo.app.common.exception;

import java.util.List;

import kr.co.galvazo.app.common.packet.Packet;
import lombok.Getter;

public class InvalidFieldException extends Exception {
    @Getter
    private List<Packet.InvalidField> invalidFields;

    public InvalidFieldException(List<Packet.InvalidField> invalidFields) {
        this.invalidFields = invalidFields;
    }
}
