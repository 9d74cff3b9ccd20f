/*
 * Realm model for an order relayed from an order site, with a store code, status values, address,
 * price, registration date and a checked flag. Public setters and getters delegate to realmSet$
 * and realmGet$ methods. On an unmanaged instance those methods write and read the plain fields; a
 * Realm proxy subclass overrides them to reach the database instead. Price is kept as text here,
 * while RelayOrderBase holds it as an int.
 */
package kr.co.galvazo.app.common.service.base;

import io.realm.RealmObject;
import io.realm.RelayOrderRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

public class RelayOrder extends RealmObject implements RelayOrderRealmProxyInterface {
	/**
	 * orderid and order_id are separate stored fields, so a value set on one is not visible
	 * through the other.
	 */
	private String orderid;
	private String order_site;
	private Date reg_date;
	/**
	 * Primitive boolean, so an order that was never checked reads as false rather than null.
	 */
	private boolean order_check;
	private String process_status_code;
	private String order_id;
	private String store_code;
	private String status;
	private String address;
	/**
	 * Stored as a String, so it has to be parsed before any arithmetic.
	 */
	private String price;

	/**
	 * Setters go through realmSet$ so a managed proxy can persist the change instead of only
	 * updating the field.
	 */
	public void setAddress(String address) {
		this.realmSet$address(address);
	}

	public void setOrder_check(boolean order_check) {
		this.realmSet$order_check(order_check);
	}

	public void setOrder_id(String order_id) {
		this.realmSet$order_id(order_id);
	}

	public void setOrder_site(String order_site) {
		this.realmSet$order_site(order_site);
	}

	public void setOrderid(String orderid) {
		this.realmSet$orderid(orderid);
	}

	public void setPrice(String price) {
		this.realmSet$price(price);
	}

	public void setProcess_status_code(String process_status_code) {
		this.realmSet$process_status_code(process_status_code);
	}

	public void setReg_date(Date reg_date) {
		this.realmSet$reg_date(reg_date);
	}

	public void setStatus(String status) {
		this.realmSet$status(status);
	}

	public void setStore_code(String store_code) {
		this.realmSet$store_code(store_code);
	}

	/**
	 * Only a proxy subclass passes the instanceof check and injects its Realm context; new
	 * RelayOrder() builds an unmanaged object whose data lives in these fields.
	 */
	public RelayOrder() {
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
	}

	public String getOrderid() {
		return realmGet$orderid();
	}

	public String getOrder_site() {
		return realmGet$order_site();
	}

	public Date getReg_date() {
		return realmGet$reg_date();
	}

	/**
	 * Named with "is" rather than "get", following the JavaBean convention for a boolean field.
	 */
	public boolean isOrder_check() {
		return realmGet$order_check();
	}

	public String getProcess_status_code() {
		return realmGet$process_status_code();
	}

	public String getOrder_id() {
		return realmGet$order_id();
	}

	public String getStore_code() {
		return realmGet$store_code();
	}

	public String getStatus() {
		return realmGet$status();
	}

	public String getAddress() {
		return realmGet$address();
	}

	public String getPrice() {
		return realmGet$price();
	}

	/**
	 * These field-backed accessors are overridden by the proxy, so on a managed object the same
	 * calls go to the database rather than to these fields.
	 */
	@Override
	public String realmGet$address() {
		return this.address;
	}

	@Override
	public boolean realmGet$order_check() {
		return this.order_check;
	}

	@Override
	public String realmGet$order_id() {
		return this.order_id;
	}

	@Override
	public String realmGet$order_site() {
		return this.order_site;
	}

	@Override
	public String realmGet$orderid() {
		return this.orderid;
	}

	@Override
	public String realmGet$price() {
		return this.price;
	}

	@Override
	public String realmGet$process_status_code() {
		return this.process_status_code;
	}

	@Override
	public Date realmGet$reg_date() {
		return this.reg_date;
	}

	@Override
	public String realmGet$status() {
		return this.status;
	}

	@Override
	public String realmGet$store_code() {
		return this.store_code;
	}

	@Override
	public void realmSet$address(String address) {
		this.address = address;
	}

	@Override
	public void realmSet$order_check(boolean order_check) {
		this.order_check = order_check;
	}

	@Override
	public void realmSet$order_id(String order_id) {
		this.order_id = order_id;
	}

	@Override
	public void realmSet$order_site(String order_site) {
		this.order_site = order_site;
	}

	@Override
	public void realmSet$orderid(String orderid) {
		this.orderid = orderid;
	}

	@Override
	public void realmSet$price(String price) {
		this.price = price;
	}

	@Override
	public void realmSet$process_status_code(String process_status_code) {
		this.process_status_code = process_status_code;
	}

	@Override
	public void realmSet$reg_date(Date reg_date) {
		this.reg_date = reg_date;
	}

	@Override
	public void realmSet$status(String status) {
		this.status = status;
	}

	@Override
	public void realmSet$store_code(String store_code) {
		this.store_code = store_code;
	}
}
