/*
 * Response packet for a notice search: the body is a Data holder whose list holds one NoticeList
 * entry per notice, and the constructor passes code, message and body unchanged to the Packet
 * base.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;
import java.util.List;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo (serviceCode="NOTECE_SEARCH_RESPONSE")
public class NoticeSearchResponse extends Packet<NoticeSearchResponse.Data> implements Serializable {

    public NoticeSearchResponse( String resultCode, String resultMessage, Data body ) {
        super( resultCode, resultMessage, body );
    }

    // One notice row; dates and the confirmation flag are plain strings rather than parsed types,
    // and Lombok supplies getters and setters for every field.
    @lombok.Data
    public static class NoticeList implements Serializable {
        
        /** 공지사항 번호 */
        private long no;
        
        /** 구분 코드 */    
        private String kindCode;
        
        /** 제목 */
        private String title;
        
        /** 메모 */
        private String memo;
        
        /** 확인 여부 */
        private String confirmYn;
        
        /** 작성일 */
        private String createdDt;
        
        /** 최종수정일 */
        private String modifiedDt;
    }

    @lombok.Data
    public static class Data implements Serializable {

        private List<NoticeList> list;
    }
}
