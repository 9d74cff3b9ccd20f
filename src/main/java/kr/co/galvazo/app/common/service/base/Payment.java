/*
 * Realm model for one payment record tied to an order number, holding an amount, the proval
 * fields, a transaction number, a cancel string and a creation date. Every public getter and
 * setter goes through a matching realmGet$ or realmSet$ method. On an instance built with new,
 * those methods touch the plain fields; a Realm proxy subclass overrides them so the same calls
 * read and write the database.
 */
package kr.co.galvazo.app.common.service.base;

import io.realm.PaymentRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

public class Payment extends RealmObject implements PaymentRealmProxyInterface {
    /**
     * Kept as a double, so amounts are subject to binary floating-point rounding; an unset amount
     * reads as 0.0.
     */
    private double provalPrice;
    private String provalDt;
    private String provalCompany;
    /**
     * Primitive long with no null state, so an order number that was never set reads as 0.
     */
    private long orderNo;
    private String tranNo;
    private String provalNo;
    /**
     * Held as a String, unlike createdDt, which is a Date.
     */
    private String cancelDt;
    private Date createdDt;

    /**
     * Setters call realmSet$ instead of assigning the field so that a managed proxy can send the
     * write to its Realm.
     */
    public void setCancelDt(String cancelDt) {
        this.realmSet$cancelDt(cancelDt);
    }

    public void setCreatedDt(Date createdDt) {
        this.realmSet$createdDt(createdDt);
    }

    public void setOrderNo(long orderNo) {
        this.realmSet$orderNo(orderNo);
    }

    public void setProvalCompany(String provalCompany) {
        this.realmSet$provalCompany(provalCompany);
    }

    public void setProvalDt(String provalDt) {
        this.realmSet$provalDt(provalDt);
    }

    public void setProvalNo(String provalNo) {
        this.realmSet$provalNo(provalNo);
    }

    public void setProvalPrice(double provalPrice) {
        this.realmSet$provalPrice(provalPrice);
    }

    public void setTranNo(String tranNo) {
        this.realmSet$tranNo(tranNo);
    }

    /**
     * The instanceof test passes only for a proxy subclass, which injects its object context here
     * before its accessors are used; a plain new Payment() skips it and stays unmanaged.
     */
    public Payment() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reads through realmGet$ because on a proxy the stored value lives in the database, not in
     * this field.
     */
    public long getOrderNo() {
        return realmGet$orderNo();
    }

    public String getTranNo() {
        return realmGet$tranNo();
    }

    public String getProvalNo() {
        return realmGet$provalNo();
    }

    public String getProvalDt() {
        return realmGet$provalDt();
    }

    public String getProvalCompany() {
        return realmGet$provalCompany();
    }

    public double getProvalPrice() {
        return realmGet$provalPrice();
    }

    public String getCancelDt() {
        return realmGet$cancelDt();
    }

    public Date getCreatedDt() {
        return realmGet$createdDt();
    }

    /**
     * These accessors only move values in and out of the fields; they are the methods a proxy
     * overrides.
     */
    @Override
    public String realmGet$cancelDt() {
        return this.cancelDt;
    }

    @Override
    public Date realmGet$createdDt() {
        return this.createdDt;
    }

    @Override
    public long realmGet$orderNo() {
        return this.orderNo;
    }

    @Override
    public String realmGet$provalCompany() {
        return this.provalCompany;
    }

    @Override
    public String realmGet$provalDt() {
        return this.provalDt;
    }

    @Override
    public String realmGet$provalNo() {
        return this.provalNo;
    }

    @Override
    public double realmGet$provalPrice() {
        return this.provalPrice;
    }

    @Override
    public String realmGet$tranNo() {
        return this.tranNo;
    }

    @Override
    public void realmSet$cancelDt(String cancelDt) {
        this.cancelDt = cancelDt;
    }

    @Override
    public void realmSet$createdDt(Date createdDt) {
        this.createdDt = createdDt;
    }

    @Override
    public void realmSet$orderNo(long orderNo) {
        this.orderNo = orderNo;
    }

    @Override
    public void realmSet$provalCompany(String provalCompany) {
        this.provalCompany = provalCompany;
    }

    @Override
    public void realmSet$provalDt(String provalDt) {
        this.provalDt = provalDt;
    }

    @Override
    public void realmSet$provalNo(String provalNo) {
        this.provalNo = provalNo;
    }

    @Override
    public void realmSet$provalPrice(double provalPrice) {
        this.provalPrice = provalPrice;
    }

    @Override
    public void realmSet$tranNo(String tranNo) {
        this.tranNo = tranNo;
    }
}
