/*
 * Role-specific LoginException that can be thrown with or without a message.
 */
package kr.co.galvazo.app.common.exception;

public class LoginRoleException extends LoginException {
    public LoginRoleException() {
    }

    public LoginRoleException(String message) {
        super(message);
    }
}
