/*
 * Plain, non-Realm holder of relay order fields that types orderid, order_id and price as int
 * rather than String.
 */
package kr.co.galvazo.app.common.service.base;

import java.util.Date;

public class RelayOrderBase {
	private int orderid;
	private String order_site;
	private Date reg_date;
	private String process_status_code;
	private int order_id;
	private String store_code;
	private String status;
	private String address;
	private int price;
}
