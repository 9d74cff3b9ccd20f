/*
 * Unchecked exception for rejected access; resultCode is set only by the message-and-code
 * constructor and stays null when either other constructor is used.
 */
package kr.co.galvazo.app.common.exception;

import lombok.Getter;

public class BadAccessException extends RuntimeException {

    @Getter
    private String resultCode;

    public BadAccessException(String message) {
        super(message);
    }

    public BadAccessException(String message, Throwable t) {
        super(message, t);
    }

    public BadAccessException(String message, String resultCode) {
        super(message);
        this.resultCode = resultCode;
    }
}
