package kr.co.galvazo.app.common.exception;

/**
 * 로그인 인증 실패 (토큰: LoginTokenException, 권한: LoginRoleException)
 */
public class LoginException extends RuntimeException {

    public LoginException() {
    }

    public LoginException(String message) {
        super(message);
    }

    public LoginException(Throwable cause) {
        super(cause);
    }
}
