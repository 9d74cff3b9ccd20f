/*
 * Holds a single search time value in a serializable Form with Lombok-generated accessors.
 */
package kr.co.galvazo.app.common.packet.request.relay.cnt;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

public class CNTKakaoNoticesRequest implements Serializable {

    @EqualsAndHashCode
    @ToString
    @Getter
    @Setter
    public static class Form implements Serializable {
        
        /**
         * Package-private, but the class-level Lombok annotations still generate public accessors;
         * the time format is not checked.
         */
        String since; // 공지사항 검색 기점이 되는 시간
    }
}
