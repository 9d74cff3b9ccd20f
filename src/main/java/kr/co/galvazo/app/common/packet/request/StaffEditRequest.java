/*
 * Carries a staff-edit request: a token plus a Form, passed to the generic Packet superclass and
 * tagged with the STAFF_EDIT_REQUEST service code through PacketInfo. The Form adds staff fields
 * on top of BaseBusinessForm. Lombok generates the Form's accessors, and its equals and hashCode
 * also include the base class's state.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;
import java.util.Date;
import java.util.Set;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.domain.DomainType;
import kr.co.galvazo.app.common.model.form.base.BaseBusinessForm;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 
 * 상담원 정보수정 요청
 *
 */
@PacketInfo (serviceCode = "STAFF_EDIT_REQUEST")
public class StaffEditRequest extends Packet<StaffEditRequest.Form> implements Serializable {

	// Passes token and form unchanged to the Packet constructor, with no checks of its own, so
	// this class does not reject a null form.
	public StaffEditRequest( String token, StaffEditRequest.Form form ) {
        super( token, form );
    }
    
	
	/**
	 * 
	 * 상담원 정보수정 폼
	 *
	 */
    @EqualsAndHashCode(callSuper=true)
    @Data
    public static class Form extends BaseBusinessForm implements Serializable {

		/** 상담원번호 */
        private int no;
        
        /** 상태 */
        private DomainType.StaffStatus statusCode;
        
        /** 이름 */
        private String name;
        
        /** 상담원권한 목록 */
        private Set<DomainType.Role> roles;
        
        /**
         * As a Set it holds each KindCode value at most once.
         */
        private Set<DomainType.KindCode> kindCodes;
        
        /**
         * These are boxed java.util.Date fields, so they stay null when not set.
         */
        private Date agree1Dt;
        
        private Date agree2Dt;
        
        private Date agree3Dt;
        
        /** 그룹키 */
        private Long groupNo;
        
        /**
         * Long rather than long, so null can stand apart from zero, unlike the int no field.
         */
        private Long orderGroupNo;

        
        /**
         * Primitive booleans default to false, so an omitted flag reads as false.
         */
        private boolean telNoConfirm;
        private boolean addressConfirm;
        
    }
}
