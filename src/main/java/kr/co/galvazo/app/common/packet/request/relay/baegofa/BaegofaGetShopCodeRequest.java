package kr.co.galvazo.app.common.packet.request.relay.baegofa;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * <pre>
 *  - body
 *      login_id
 *      login_pass
 * 비고
 *  - 로그인 아이디와 비밀번호로 매장 코드를 가져온다.
 * </pre>
 */
public class BaegofaGetShopCodeRequest implements Serializable {

    @EqualsAndHashCode
    @ToString
    @Getter
    @Setter
    public static class Form implements Serializable {
        
        private String login_id;
        private String login_pass;
        
    }
    
}
