/*
 * Stand-in for the Realm annotation processor's generated io.realm.RelayOrderRealmProxyInterface
 * (Realm is not usable on the JVM; see DESIGN.md section 2): the accessors the model
 * kr.co.galvazo.app.common.service.base.RelayOrder implements.
 */
package io.realm;

import java.util.Date;

public interface RelayOrderRealmProxyInterface {
    String realmGet$address();
    boolean realmGet$order_check();
    String realmGet$order_id();
    String realmGet$order_site();
    String realmGet$orderid();
    String realmGet$price();
    String realmGet$process_status_code();
    Date realmGet$reg_date();
    String realmGet$status();
    String realmGet$store_code();
    void realmSet$address(String address);
    void realmSet$order_check(boolean order_check);
    void realmSet$order_id(String order_id);
    void realmSet$order_site(String order_site);
    void realmSet$orderid(String orderid);
    void realmSet$price(String price);
    void realmSet$process_status_code(String process_status_code);
    void realmSet$reg_date(Date reg_date);
    void realmSet$status(String status);
    void realmSet$store_code(String store_code);
}
