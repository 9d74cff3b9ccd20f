/*
 * Holds a three-level business classification (upper, middle, lower), each level as a code and a
 * name, in public string fields that matching setters and getters also read and write. Nothing is
 * validated, so any field may be null. The getter for the upper code is spelled getupperBizCode,
 * and callers must use that exact name.
 */
package com.skt.Tmap;

public class BizCategory {
	
	public String upperBizCode;
	public String upperBizName;
	public String middleBizCode;
	public String middleBizName;
	public String lowerBizCode;
	public String lowerBizName;
	
	public void setUpperBizCode (String ubizcode) {
		this.upperBizCode = ubizcode;	
	}
	
	public String getupperBizCode () {
		return this.upperBizCode ;
	}
	
	
	public void setUpperBizName (String ubizname) {
		this.upperBizName = ubizname;
	}
	
	public String getUpperBizName() {
		return this.upperBizName;
	}
	
	public void setMiddleBizCode (String mbizcode) {
		this.middleBizCode = mbizcode;
	}
	
	public String getMiddleBizCode() {
		return this.middleBizCode;
	}
	
	public void setMiddleBizName(String mizname) {
		this.middleBizName = mizname;
	}
	
	public String getMiddleBizName () {
		return this.middleBizName;
	}
	
	public void setLowerBizCode(String lowerBizcode) {
		this.lowerBizCode = lowerBizcode;
	}
	
	public String getLowerBizCode () {
		return this.lowerBizCode;
	}
	
	public void setLowerBizName ( String lowerBizname) {
		this.lowerBizName = lowerBizname;
	}
	
	public String getLowerBizName () {
		return this.lowerBizName;
		
	}
}
