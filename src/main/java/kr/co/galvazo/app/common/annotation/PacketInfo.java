package kr.co.galvazo.app.common.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kr.co.galvazo.app.common.packet.Packet;

/**
 * <pre>
 * kr.co.galvazo.app.common.annotation.PacketInfo.java
 *
 * 설명:
 *   - 전문 정보 (Packet 생성 시 header 의 serviceCode, version 으로 설정된다)
 * </pre>
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface PacketInfo {
    /**
     * 서비스 코드
     */
    String serviceCode();

    /**
     * 전문 버전
     */
    String version() default Packet.RECENT_VERSION;
}
