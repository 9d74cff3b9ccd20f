package kr.co.galvazo.app.common.api;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import kr.co.galvazo.app.common.common.PreferenceHelper;
import kr.co.galvazo.app.common.exception.BadAccessException;
import kr.co.galvazo.app.common.exception.InvalidFieldException;
import kr.co.galvazo.app.common.exception.LoginRoleException;
import kr.co.galvazo.app.common.exception.LoginTokenException;
import kr.co.galvazo.app.common.packet.Packet;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * <pre>
 * kr.co.galvazo.app.common.api.ServiceCallback.java
 *
 * 설명:
 *   - API 호출 공통 콜백
 *   - 생성 시 리스너의 onCallbackBegin(), 응답/실패 후 onCallbackEnd(성공여부, HTTP 코드, 메시지, 에러)
 *   - 응답 전문의 결과코드가 성공(0000)일 때만 onSuccess(전문) 호출
 *   - 성공/실패와 관계없이 마지막에 onComplete() 호출
 *   - 메시지 표시는 리스너가 한다 (toastCallback), 리스너가 없으면 직접 표시
 * </pre>
 */
public class ServiceCallback<T> implements Callback<T> {

    /**
     * 호출 진행 리스너
     */
    public interface ServiceCallbackListener {
        /**
         * 호출 시작
         */
        void onCallbackBegin();

        /**
         * 호출 종료
         *
         * @param success 성공 여부
         * @param code    HTTP 응답 코드 (응답을 받지 못했으면 0)
         * @param message 결과 메시지
         * @param t       실패 원인 (성공이면 null)
         */
        void onCallbackEnd(boolean success, int code, String message, Throwable t);
    }

    private final Context context;
    private final ServiceCallbackListener listener;

    public ServiceCallback(Context context, ServiceCallbackListener listener) {
        this.context = context;
        this.listener = listener;
        if (listener != null) {
            listener.onCallbackBegin();
        }
    }

    /**
     * 성공 응답 전문 (결과코드 0000)
     */
    public void onSuccess(T response) {
    }

    /**
     * 호출 완료 (성공, 실패 모두)
     */
    public void onComplete() {
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        try {
            T body = response.body();
            if (!response.isSuccessful() || body == null) {
                String message = String.format("서버 응답 오류입니다. (%d %s)", response.code(), response.message());
                end(false, response.code(), message, new BadAccessException(message, String.valueOf(response.code())));
                return;
            }

            if (body instanceof Packet) {
                Packet<?> packet = (Packet<?>) body;
                Packet.Header header = packet.getHeader();
                String resultCode = header == null ? null : header.getResultCode();
                String message = header == null ? null : header.getResultMessage();
                // 로그인 변경(1101): 비밀번호 변경을 안내하도록 표시하고 성공으로 진행
                boolean loginChange = Packet.RESULT_LOGIN_CHANGE.equals(resultCode);
                if (loginChange && context != null) {
                    PreferenceHelper.getInstance(context).setPwdChange(true);
                }
                if (!Packet.RESULT_SUCCESS.equals(resultCode) && !loginChange) {
                    end(false, response.code(), message, resultError(packet, resultCode, message));
                    return;
                }
                try {
                    onSuccess(body);
                } finally {
                    end(true, response.code(), message, null);
                }
            } else {
                try {
                    onSuccess(body);
                } finally {
                    end(true, response.code(), null, null);
                }
            }
        } finally {
            onComplete();
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        Log.w("galvazo-service", "ServiceCallback.onFailure", t);
        try {
            end(false, 0, "서버와 통신할 수 없습니다. 잠시 후 다시 시도해 주세요.", t);
        } finally {
            onComplete();
        }
    }

    /**
     * 결과코드별 실패 원인
     */
    private Throwable resultError(Packet<?> packet, String resultCode, String message) {
        if (Packet.RESULT_LOGIN_TOKEN.equals(resultCode)) {
            return new LoginTokenException(message);
        } else if (Packet.RESULT_LOGIN_ROLE.equals(resultCode)) {
            return new LoginRoleException(message);
        } else if (Packet.RESULT_INVALID_FIELD.equals(resultCode) && packet.getInvalidFields() != null) {
            return new InvalidFieldException(packet.getInvalidFields());
        }
        return new BadAccessException(message, resultCode);
    }

    private void end(boolean success, int code, String message, Throwable t) {
        if (listener != null) {
            listener.onCallbackEnd(success, code, message, t);
        } else if (context != null) {
            toastCallback(context, success, message, t);
        }
    }

    /**
     * 호출 결과 메시지 표시
     * 실패인데 메시지가 없으면 실패 원인의 메시지를 표시한다.
     *
     * @param context   Context
     * @param isSuccess 성공 여부
     * @param message   메시지
     * @param t         실패 원인
     */
    public static void toastCallback(Context context, boolean isSuccess, String message, Throwable t) {
        if (context == null) {
            return;
        }
        String text = message;
        if (!isSuccess && TextUtils.isEmpty(text) && t != null) {
            text = t.getMessage();
        }
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Toast.makeText(context, text, isSuccess ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG).show();
    }
}
