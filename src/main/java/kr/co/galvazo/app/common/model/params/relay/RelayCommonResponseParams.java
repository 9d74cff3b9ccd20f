package kr.co.galvazo.app.common.model.params.relay;

import java.io.Serializable;

import lombok.Data;

@Data
public class RelayCommonResponseParams implements Serializable {
    /**
     * 요청 result.
     */
    private String result;

    /**
     * 응답 메시지.
     */
    private String message;

    /**
     * 응답 받은 오더 Total.
     */
    private int total;

    /**
     * 사용하는 고유 회사코드
     */
    private int galvazo_code;
}
