/*
 * LoginException for token failures, built either from an underlying cause or from a message.
 */
package kr.co.galvazo.app.common.exception;

public class LoginTokenException extends LoginException {
    public LoginTokenException(Throwable cause) {
        super(cause);
    }
    public LoginTokenException(String message) {
        super(message);
    }
}
