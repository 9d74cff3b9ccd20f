/*
 * Stand-in for the Realm annotation processor's generated io.realm.PaymentRealmProxyInterface
 * (Realm is not usable on the JVM; see DESIGN.md section 2): the accessors the model
 * kr.co.galvazo.app.common.service.base.Payment implements.
 */
package io.realm;

import java.util.Date;

public interface PaymentRealmProxyInterface {
    String realmGet$cancelDt();
    Date realmGet$createdDt();
    long realmGet$orderNo();
    String realmGet$provalCompany();
    String realmGet$provalDt();
    String realmGet$provalNo();
    double realmGet$provalPrice();
    String realmGet$tranNo();
    void realmSet$cancelDt(String cancelDt);
    void realmSet$createdDt(Date createdDt);
    void realmSet$orderNo(long orderNo);
    void realmSet$provalCompany(String provalCompany);
    void realmSet$provalDt(String provalDt);
    void realmSet$provalNo(String provalNo);
    void realmSet$provalPrice(double provalPrice);
    void realmSet$tranNo(String tranNo);
}
