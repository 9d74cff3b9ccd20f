/*
 * Holds the business-owner details shared by concrete form subclasses: names, contact and
 * registration numbers, address parts, bank account, VAN and PG codes, coordinates and two
 * passwords. Lombok @Data supplies the accessors not written here, along with equals, hashCode and
 * toString. Input is stored as given, except that passwords are encrypted as soon as they are set
 * and three numbers are reduced to digits when read.
 */
package kr.co.galvazo.app.common.model.form.base;

import java.io.Serializable;

import kr.co.galvazo.app.common.common.CryptoHelper;
import kr.co.galvazo.app.common.common.utils.ValueUtils;
import kr.co.galvazo.app.common.domain.DomainType;
import lombok.Data;

/**
 * setTelNo and setAddressDetail have no hand-written version, so Lombok generates them.
 */
@Data
public abstract class BaseBusinessForm implements Serializable {

    private String bossName;
    private String businessName;
    private String telNo;
    private String cellNo;
    private String registrationNo;
    private String address;
    private String addressBunji;
    private String addressDetail;
    private String addressStreet;
    private String addressBuilding;
    private String bankCode;
    private String bankAccountNo;
    private String bankAccountOwner;
    private DomainType.VanCode vanCode;
    private String vanStoreCode;
    private DomainType.PgCode pgCode;
    private String pgStoreCode;
    /**
     * Coordinates are boxed Doubles, so any that are not supplied stay null.
     */
    private Double lng;
    private Double lat;
    private Double x;
    private Double y;
    private String pwd;
    private String depositPwd;
    /**
     * Primitive flags default to false when no value is bound.
     */
    private boolean removeBankYn;
    private boolean removeVanYn;

    public void setBossName(String bossName) {
        this.bossName = bossName;
    }
    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }


    // Phone and registration numbers are exposed as digits only
    public String getTelNo() { return ValueUtils.onlyNumber(telNo); }
    /**
     * Digits are stripped on each read rather than on write, so the field keeps the caller's
     * formatting; for example, "02-123-4567" is stored as is and read back as "021234567".
     */
    public String getCellNo() { return ValueUtils.onlyNumber(cellNo); }
    public String getRegistrationNo() { return ValueUtils.onlyNumber(registrationNo); }
    public void setCellNo(String cellNo) {
        this.cellNo = cellNo;
    }


    public void setAddress(String address) {
        this.address = address;
    }
    public void setAddressBunji(String addressBunji) {
        this.addressBunji = addressBunji;
    }
    public void setAddressStreet(String addressStreet) {
        this.addressStreet = addressStreet;
    }
    public void setAddressBuilding(String addressBuilding) {
        this.addressBuilding = addressBuilding;
    }
    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }
    public void setBankAccountNo(String bankAccountNo) {
        this.bankAccountNo = bankAccountNo;
    }
    public void setBankAccountOwner(String bankAccountOwner) {
        this.bankAccountOwner = bankAccountOwner;
    }


    public void setVanCode(DomainType.VanCode vanCode) {
        this.vanCode = vanCode;
    }
    public void setVanStoreCode(String vanStoreCode) {
        this.vanStoreCode = vanStoreCode;
    }
    public void setPgCode(DomainType.PgCode pgCode) {
        this.pgCode = pgCode;
    }
    public void setPgStoreCode(String pgStoreCode) {
        this.pgStoreCode = pgStoreCode;
    }
    public void setLng(Double lng) { this.lng = lng; }
    public void setLat(Double lat) {
        this.lat = lat;
    }



    public void setX(Double x) {
        this.x = x;
    }
    public void setY(Double y) {
        this.y = y;
    }
    public void setRegistrationNo(String registrationNo) {
        this.registrationNo = registrationNo;
    }

    public void setRemoveBankYn(boolean removeBankYn) {
        this.removeBankYn = removeBankYn;
    }
    public void setRemoveVanYn(boolean removeVanYn) {
        this.removeVanYn = removeVanYn;
    }

    // Passwords are stored encrypted
    public void setPwd(String pwd) {
        // The field holds ciphertext and the generated getPwd returns it as is, so passing
        // getPwd's result back into setPwd encrypts it a second time.
        CryptoHelper cryptoHelper = CryptoHelper.getInstance(null);
        this.pwd = cryptoHelper.encrypt(pwd);
    }
    public void setDepositPwd(String depositPwd) {
        // The same rule applies here: the deposit password is encrypted on every set call, with
        // the helper fetched each time.
        CryptoHelper cryptoHelper = CryptoHelper.getInstance(null);
        this.depositPwd = cryptoHelper.encrypt(depositPwd);
    }


}
