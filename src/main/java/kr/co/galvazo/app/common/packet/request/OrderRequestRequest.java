/*
 * Defines the request packet for the service code ORDER_REQUEST_REQUEST: an outer class that hands
 * a token and a nested Form to the generic Packet constructor. Form is a mutable bean with shop
 * and partner identifiers, pickup and delivery details, amounts and payment codes, memos, items
 * and a device id. Most fields use Lombok getters; the phone, memo and item getters are
 * hand-written. Phone numbers pass through ValueUtils.onlyNumber and memos are capped at 300
 * characters, but only when read, never when stored. equals, hashCode and toString read through
 * the getters, so they see those read-time values.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Set;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.common.utils.ValueUtils;
import kr.co.galvazo.app.common.domain.DomainType.AmountTypeCode;
import kr.co.galvazo.app.common.domain.DomainType.AppCode;
import kr.co.galvazo.app.common.domain.DomainType.FeeTypeCode;
import kr.co.galvazo.app.common.domain.DomainType.KindCode;
import kr.co.galvazo.app.common.domain.DomainType.PaymentCashTypeCode;
import kr.co.galvazo.app.common.domain.DomainType.PaymentCode;
import kr.co.galvazo.app.common.model.form.OrderItemForm;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Getter;

/**
 * Tags the packet class with its service code string; the outer class adds no fields and only
 * forwards its constructor arguments to Packet.
 */
@PacketInfo(serviceCode = "ORDER_REQUEST_REQUEST")
public class OrderRequestRequest extends Packet<OrderRequestRequest.Form> implements Serializable {

	/**
	 * Filled through setters and read through getters; it has no constructor with arguments and
	 * nothing enforces required fields. Value equality and hashing cover every field, so two forms
	 * with the same getter results compare equal.
	 */
	public static class Form implements Serializable {

		/**
		 * A primitive int, so an unset shop number reads as 0 and is compared and hashed by value.
		 */
		@Getter private int shopNo;
		@Getter private String saleNo;
		/**
		 * Lombok produces isTestYn and isShareYn for these boolean fields, which is why equals,
		 * hashCode and toString call is-prefixed accessors for them.
		 */
		@Getter private boolean testYn;
		@Getter private boolean shareYn;
		@Getter private KindCode kindCode;
		@Getter private String partnerCode;
		@Getter private AppCode appCode;
		/**
		 * Primitive double with default 0.0; equals compares it with Double.compare rather than
		 * ==, and hashCode uses its raw bit pattern.
		 */
		@Getter private double partnerDeliveryFee;

		/** 출발 정보 */
		@Getter private String pickupName;
		private String pickupTelNo;
		@Getter private String pickupAddress;
		@Getter private String pickupAddressBunji;
		@Getter private String pickupAddressDetail;
		@Getter private String pickupAddressStreet;
		@Getter private String pickupAddressBuilding;
		/**
		 * Longitude/latitude and X/Y are four independent doubles; nothing in this class checks or
		 * converts between the two pairs, and unset values read as 0.0.
		 */
		@Getter private double pickupLng;
		@Getter private double pickupLat;
		@Getter private double pickupX;
		@Getter private double pickupY;
		/**
		 * Holds the Date reference given to the setter; equality relies on Date.equals, so two
		 * dates at the same instant match.
		 */
		@Getter private Date pickupRequestDt;

		/** 도착 정보 */
		@Getter private String deliveryName;
		/**
		 * Like pickupTelNo, this is stored as given and only read through the normalizing
		 * getDeliveryTelNo.
		 */
		private String deliveryTelNo;
		@Getter private String deliveryAddress;
		@Getter private String deliveryAddressBunji;
		@Getter private String deliveryAddressDetail;
		@Getter private String deliveryAddressStreet;
		@Getter private String deliveryAddressBuilding;
		@Getter private double deliveryLng;
		@Getter private double deliveryLat;
		@Getter private double deliveryX;
		@Getter private double deliveryY;
		@Getter private Date deliveryRequestDt;

		/** 금액 정보 */
		@Getter private int distance;
		@Getter private double amount;
		@Getter private double manualFee;
		/**
		 * Compared with Set.equals, so element order does not matter, but a null set and an empty
		 * set are not equal.
		 */
		@Getter private Set<PaymentCode> requestPaymentCodes;
		@Getter private FeeTypeCode feeTypeCode;
		@Getter private AmountTypeCode amountTypeCode;
		@Getter private PaymentCashTypeCode paymentCashTypeCode;

		/** 메모 */
		private String shopMemo;
		private String customerMemo;

		/**
		 * Exposed only through getItems, which returns this same list object.
		 */
		private List<OrderItemForm> items;
		@Getter private String deviceId;

		/**
		 * Truncates on every read: a 350-character memo returns characters 0 to 299, a memo of
		 * exactly 300 returns unchanged because the test is length > 300, and null returns null.
		 * The stored field keeps the full text.
		 */
		public String getCustomerMemo() {
			return customerMemo != null && customerMemo.length() > 300
				? customerMemo.substring(0, 300)
				: customerMemo;
		}

		public String getDeliveryAddressBunji() {
			return deliveryAddressBunji;
		}

		public String getDeliveryAddressDetail() {
			return deliveryAddressDetail;
		}

		public String getDeliveryName() {
			return deliveryName;
		}

		/**
		 * Recomputed on each call, including every equals, hashCode and toString call, because the
		 * raw number is never replaced by its normalized form.
		 */
		public String getDeliveryTelNo() {
			return ValueUtils.onlyNumber(deliveryTelNo);
		}

		/**
		 * Returns the stored list itself, so a caller that adds or removes items changes this form
		 * and its hashCode.
		 */
		public List<OrderItemForm> getItems() {
			return items;
		}

		public String getPickupAddressBunji() {
			return pickupAddressBunji;
		}

		public String getPickupAddressDetail() {
			return pickupAddressDetail;
		}

		public String getPickupName() {
			return pickupName;
		}

		/**
		 * Normalizes the pickup number the same way as getDeliveryTelNo; equality therefore
		 * compares normalized values rather than the raw input.
		 */
		public String getPickupTelNo() {
			return ValueUtils.onlyNumber(pickupTelNo);
		}

		/**
		 * Same 300-character cap as getCustomerMemo; null passes through unchanged.
		 */
		public String getShopMemo() {
			return shopMemo != null && shopMemo.length() > 300 ? shopMemo.substring(0, 300)
				: shopMemo;
		}
		/**
		 * Plain hand-written accessors; building names get no trimming or normalization.
		 */
		public String getPickupAddressBuilding() {
			return pickupAddressBuilding;
		}

		public void setPickupAddressBuilding(String pickupAddressBuilding) {
			this.pickupAddressBuilding = pickupAddressBuilding;
		}

		public String getDeliveryAddressBuilding() {
			return deliveryAddressBuilding;
		}

		public void setDeliveryAddressBuilding(String deliveryAddressBuilding) {
			this.deliveryAddressBuilding = deliveryAddressBuilding;
		}

		/**
		 * Folds every field into one int in declaration order, starting at 1 and doing result =
		 * result * 59 + fieldHash for each field. For example, with shopNo 5 the first step gives
		 * 1 * 59 + 5 = 64. Overflow simply wraps. The hash changes whenever a field changes, so a
		 * form must not be mutated while it sits in a hash-based collection.
		 */
		@Override
		public int hashCode() {
			// 59 is the multiplier, a null reference contributes 43, and booleans contribute 79
			// for true and 97 for false. These constants keep null and false from hashing like 0.
			final int PRIME = 59;
			int result = 1;
			// Int fields are added directly, with no extra mixing.
			result = result * PRIME + this.getShopNo();
			final Object $saleNo = this.getSaleNo();
			result = result * PRIME + ($saleNo == null ? 43 : $saleNo.hashCode());
			result = result * PRIME + (this.isTestYn() ? 79 : 97);
			result = result * PRIME + (this.isShareYn() ? 79 : 97);
			final Object $kindCode = this.getKindCode();
			result = result * PRIME + ($kindCode == null ? 43 : $kindCode.hashCode());
			final Object $partnerCode = this.getPartnerCode();
			result = result * PRIME + ($partnerCode == null ? 43 : $partnerCode.hashCode());
			final Object $appCode = this.getAppCode();
			result = result * PRIME + ($appCode == null ? 43 : $appCode.hashCode());
			// A double is hashed by taking its 64 bits and XOR-ing the high 32 bits into the low
			// 32, the same folding Double.hashCode uses. 0.0 has all-zero bits and adds 0, while
			// -0.0 has only the sign bit set and adds Integer.MIN_VALUE. That matches equals,
			// which treats the two as different.
			final long $partnerDeliveryFee = Double
				.doubleToLongBits(this.getPartnerDeliveryFee());
			result = result * PRIME + (int) ($partnerDeliveryFee >>> 32 ^ $partnerDeliveryFee);
			final Object $pickupName = this.getPickupName();
			result = result * PRIME + ($pickupName == null ? 43 : $pickupName.hashCode());
			// Uses the normalized getter, so two forms whose raw numbers normalize to the same
			// string hash alike, which keeps hashCode consistent with equals.
			final Object $pickupTelNo = this.getPickupTelNo();
			result = result * PRIME + ($pickupTelNo == null ? 43 : $pickupTelNo.hashCode());
			final Object $pickupAddress = this.getPickupAddress();
			result = result * PRIME + ($pickupAddress == null ? 43 : $pickupAddress.hashCode());
			final Object $pickupAddressBunji = this.getPickupAddressBunji();
			result = result * PRIME + ($pickupAddressBunji == null ? 43 : $pickupAddressBunji.hashCode());
			final Object $pickupAddressDetail = this.getPickupAddressDetail();
			result = result * PRIME + ($pickupAddressDetail == null ? 43 : $pickupAddressDetail.hashCode());
			final Object $pickupAddressStreet = this.getPickupAddressStreet();
			result = result * PRIME + ($pickupAddressStreet == null ? 43 : $pickupAddressStreet.hashCode());
			final Object $pickupAddressBuilding = this.getPickupAddressBuilding();
			result = result * PRIME + ($pickupAddressBuilding == null ? 43 : $pickupAddressBuilding.hashCode());
			final long $pickupLng = Double.doubleToLongBits(this.getPickupLng());
			result = result * PRIME + (int) ($pickupLng >>> 32 ^ $pickupLng);
			final long $pickupLat = Double.doubleToLongBits(this.getPickupLat());
			result = result * PRIME + (int) ($pickupLat >>> 32 ^ $pickupLat);
			final long $pickupX = Double.doubleToLongBits(this.getPickupX());
			result = result * PRIME + (int) ($pickupX >>> 32 ^ $pickupX);
			final long $pickupY = Double.doubleToLongBits(this.getPickupY());
			result = result * PRIME + (int) ($pickupY >>> 32 ^ $pickupY);
			final Object $pickupRequestDt = this.getPickupRequestDt();
			result = result * PRIME + ($pickupRequestDt == null ? 43 : $pickupRequestDt.hashCode());
			final Object $deliveryName = this.getDeliveryName();
			result = result * PRIME + ($deliveryName == null ? 43 : $deliveryName.hashCode());
			final Object $deliveryTelNo = this.getDeliveryTelNo();
			result = result * PRIME + ($deliveryTelNo == null ? 43 : $deliveryTelNo.hashCode());
			final Object $deliveryAddress = this.getDeliveryAddress();
			result = result * PRIME + ($deliveryAddress == null ? 43 : $deliveryAddress.hashCode());
			final Object $deliveryAddressBunji = this.getDeliveryAddressBunji();
			result = result * PRIME + ($deliveryAddressBunji == null ? 43 : $deliveryAddressBunji.hashCode());
			final Object $deliveryAddressDetail = this.getDeliveryAddressDetail();
			result = result * PRIME + ($deliveryAddressDetail == null ? 43 : $deliveryAddressDetail.hashCode());
			final Object $deliveryAddressStreet = this.getDeliveryAddressStreet();
			result = result * PRIME + ($deliveryAddressStreet == null ? 43 : $deliveryAddressStreet.hashCode());
			final Object $deliveryAddressBuilding = this.getDeliveryAddressBuilding();
			result = result * PRIME + ($deliveryAddressBuilding == null ? 43 : $deliveryAddressBuilding.hashCode());
			final long $deliveryLng = Double.doubleToLongBits(this.getDeliveryLng());
			result = result * PRIME + (int) ($deliveryLng >>> 32 ^ $deliveryLng);
			final long $deliveryLat = Double.doubleToLongBits(this.getDeliveryLat());
			result = result * PRIME + (int) ($deliveryLat >>> 32 ^ $deliveryLat);
			final long $deliveryX = Double.doubleToLongBits(this.getDeliveryX());
			result = result * PRIME + (int) ($deliveryX >>> 32 ^ $deliveryX);
			final long $deliveryY = Double.doubleToLongBits(this.getDeliveryY());
			result = result * PRIME + (int) ($deliveryY >>> 32 ^ $deliveryY);
			final Object $deliveryRequestDt = this.getDeliveryRequestDt();
			result = result * PRIME + ($deliveryRequestDt == null ? 43 : $deliveryRequestDt.hashCode());
			result = result * PRIME + this.getDistance();
			final long $amount = Double.doubleToLongBits(this.getAmount());
			result = result * PRIME + (int) ($amount >>> 32 ^ $amount);
			final long $manualFee = Double.doubleToLongBits(this.getManualFee());
			result = result * PRIME + (int) ($manualFee >>> 32 ^ $manualFee);
			// A Set hash is the sum of its elements' hashes, so it does not depend on iteration
			// order, just as equals ignores order.
			final Object $requestPaymentCodes = this.getRequestPaymentCodes();
			result = result * PRIME + ($requestPaymentCodes == null ? 43 : $requestPaymentCodes.hashCode());
			final Object $feeTypeCode = this.getFeeTypeCode();
			result = result * PRIME + ($feeTypeCode == null ? 43 : $feeTypeCode.hashCode());
			final Object $amountTypeCode = this.getAmountTypeCode();
			result = result * PRIME + ($amountTypeCode == null ? 43 : $amountTypeCode.hashCode());
			final Object $paymentCashTypeCode = this.getPaymentCashTypeCode();
			result = result * PRIME + ($paymentCashTypeCode == null ? 43 : $paymentCashTypeCode.hashCode());
			// Memos are hashed after truncation; text past character 300 never affects the hash.
			final Object $shopMemo = this.getShopMemo();
			result = result * PRIME + ($shopMemo == null ? 43 : $shopMemo.hashCode());
			final Object $customerMemo = this.getCustomerMemo();
			result = result * PRIME + ($customerMemo == null ? 43 : $customerMemo.hashCode());
			// A List hash depends on element order and on each OrderItemForm's own hashCode.
			final Object $items = this.getItems();
			result = result * PRIME + ($items == null ? 43 : $items.hashCode());
			final Object $deviceId = this.getDeviceId();
			result = result * PRIME + ($deviceId == null ? 43 : $deviceId.hashCode());
			return result;
		}
		/**
		 * Lets a subclass that overrides canEqual refuse equality with a plain Form; equals checks
		 * it on the other object so the result stays symmetric.
		 */
		protected boolean canEqual(final Object other) {
			return other instanceof Form;
		}
		@Override
		public boolean equals(final Object o) {
			// Same-reference fast path; it also makes equals reflexive without reading any field.
			if (o == this) return true;
			// instanceof is false for null, so equals(null) returns false here without a null
			// check.
			if (!(o instanceof Form)) return false;
			final Form other = (Form) o;
			// Asks the other object whether it accepts this one, so a subclass with extra state is
			// not equal to a base Form in just one direction.
			if (!other.canEqual((Object)this)) return false;
			if (this.getShopNo() != other.getShopNo()) return false;
			final Object this$saleNo = this.getSaleNo();
			final Object other$saleNo = other.getSaleNo();
			if (this$saleNo == null ? other$saleNo != null : !this$saleNo.equals(other$saleNo)) return false;
			if (this.isTestYn() != other.isTestYn()) return false;
			if (this.isShareYn() != other.isShareYn()) return false;
			final Object this$kindCode = this.getKindCode();
			final Object other$kindCode = other.getKindCode();
			if (this$kindCode == null ? other$kindCode != null : !this$kindCode.equals(other$kindCode)) return false;
			final Object this$partnerCode = this.getPartnerCode();
			final Object other$partnerCode = other.getPartnerCode();
			if (this$partnerCode == null ? other$partnerCode != null : !this$partnerCode.equals(other$partnerCode)) return false;
			final Object this$appCode = this.getAppCode();
			final Object other$appCode = other.getAppCode();
			if (this$appCode == null ? other$appCode != null : !this$appCode.equals(other$appCode)) return false;
			// Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
			// This mirrors the bit-based hashing above.
			if (Double.compare(this.getPartnerDeliveryFee(), other.getPartnerDeliveryFee()) != 0) return false;
			final Object this$pickupName = this.getPickupName();
			final Object other$pickupName = other.getPickupName();
			if (this$pickupName == null ? other$pickupName != null : !this$pickupName.equals(other$pickupName)) return false;
			final Object this$pickupTelNo = this.getPickupTelNo();
			final Object other$pickupTelNo = other.getPickupTelNo();
			// Compares normalized numbers, so raw inputs that normalize to the same string count
			// as equal.
			if (this$pickupTelNo == null ? other$pickupTelNo != null : !this$pickupTelNo.equals(other$pickupTelNo)) return false;
			final Object this$pickupAddress = this.getPickupAddress();
			final Object other$pickupAddress = other.getPickupAddress();
			if (this$pickupAddress == null ? other$pickupAddress != null : !this$pickupAddress.equals(other$pickupAddress)) return false;
			final Object this$pickupAddressBunji = this.getPickupAddressBunji();
			final Object other$pickupAddressBunji = other.getPickupAddressBunji();
			if (this$pickupAddressBunji == null ? other$pickupAddressBunji != null : !this$pickupAddressBunji.equals(other$pickupAddressBunji)) return false;
			final Object this$pickupAddressDetail = this.getPickupAddressDetail();
			final Object other$pickupAddressDetail = other.getPickupAddressDetail();
			if (this$pickupAddressDetail == null ? other$pickupAddressDetail != null : !this$pickupAddressDetail.equals(other$pickupAddressDetail)) return false;
			final Object this$pickupAddressStreet = this.getPickupAddressStreet();
			final Object other$pickupAddressStreet = other.getPickupAddressStreet();
			if (this$pickupAddressStreet == null ? other$pickupAddressStreet != null : !this$pickupAddressStreet.equals(other$pickupAddressStreet)) return false;
			final Object this$pickupAddressBuilding = this.getPickupAddressBuilding();
			final Object other$pickupAddressBuilding = other.getPickupAddressBuilding();
			if (this$pickupAddressBuilding == null ? other$pickupAddressBuilding != null : !this$pickupAddressBuilding.equals(other$pickupAddressBuilding)) return false;
			if (Double.compare(this.getPickupLng(), other.getPickupLng()) != 0) return false;
			if (Double.compare(this.getPickupLat(), other.getPickupLat()) != 0) return false;
			if (Double.compare(this.getPickupX(), other.getPickupX()) != 0) return false;
			if (Double.compare(this.getPickupY(), other.getPickupY()) != 0) return false;
			final Object this$pickupRequestDt = this.getPickupRequestDt();
			final Object other$pickupRequestDt = other.getPickupRequestDt();
			if (this$pickupRequestDt == null ? other$pickupRequestDt != null : !this$pickupRequestDt.equals(other$pickupRequestDt)) return false;
			final Object this$deliveryName = this.getDeliveryName();
			final Object other$deliveryName = other.getDeliveryName();
			if (this$deliveryName == null ? other$deliveryName != null : !this$deliveryName.equals(other$deliveryName)) return false;
			final Object this$deliveryTelNo = this.getDeliveryTelNo();
			final Object other$deliveryTelNo = other.getDeliveryTelNo();
			// The delivery number is likewise compared after ValueUtils.onlyNumber.
			if (this$deliveryTelNo == null ? other$deliveryTelNo != null : !this$deliveryTelNo.equals(other$deliveryTelNo)) return false;
			final Object this$deliveryAddress = this.getDeliveryAddress();
			final Object other$deliveryAddress = other.getDeliveryAddress();
			if (this$deliveryAddress == null ? other$deliveryAddress != null : !this$deliveryAddress.equals(other$deliveryAddress)) return false;
			final Object this$deliveryAddressBunji = this.getDeliveryAddressBunji();
			final Object other$deliveryAddressBunji = other.getDeliveryAddressBunji();
			if (this$deliveryAddressBunji == null ? other$deliveryAddressBunji != null : !this$deliveryAddressBunji.equals(other$deliveryAddressBunji)) return false;
			final Object this$deliveryAddressDetail = this.getDeliveryAddressDetail();
			final Object other$deliveryAddressDetail = other.getDeliveryAddressDetail();
			if (this$deliveryAddressDetail == null ? other$deliveryAddressDetail != null : !this$deliveryAddressDetail.equals(other$deliveryAddressDetail)) return false;
			final Object this$deliveryAddressStreet = this.getDeliveryAddressStreet();
			final Object other$deliveryAddressStreet = other.getDeliveryAddressStreet();
			if (this$deliveryAddressStreet == null ? other$deliveryAddressStreet != null : !this$deliveryAddressStreet.equals(other$deliveryAddressStreet)) return false;
			final Object this$deliveryAddressBuilding = this.getDeliveryAddressBuilding();
			final Object other$deliveryAddressBuilding = other.getDeliveryAddressBuilding();
			if (this$deliveryAddressBuilding == null ? other$deliveryAddressBuilding != null : !this$deliveryAddressBuilding.equals(other$deliveryAddressBuilding)) return false;
			if (Double.compare(this.getDeliveryLng(), other.getDeliveryLng()) != 0) return false;
			if (Double.compare(this.getDeliveryLat(), other.getDeliveryLat()) != 0) return false;
			if (Double.compare(this.getDeliveryX(), other.getDeliveryX()) != 0) return false;
			if (Double.compare(this.getDeliveryY(), other.getDeliveryY()) != 0) return false;
			final Object this$deliveryRequestDt = this.getDeliveryRequestDt();
			final Object other$deliveryRequestDt = other.getDeliveryRequestDt();
			if (this$deliveryRequestDt == null ? other$deliveryRequestDt != null : !this$deliveryRequestDt.equals(other$deliveryRequestDt)) return false;
			// The remaining primitives are compared by value, and the doubles again with
			// Double.compare.
			if (this.getDistance() != other.getDistance()) return false;
			if (Double.compare(this.getAmount(), other.getAmount()) != 0) return false;
			if (Double.compare(this.getManualFee(), other.getManualFee()) != 0) return false;
			final Object this$requestPaymentCodes = this.getRequestPaymentCodes();
			final Object other$requestPaymentCodes = other.getRequestPaymentCodes();
			// Order-independent set comparison; a null set and an empty set differ.
			if (this$requestPaymentCodes == null ? other$requestPaymentCodes != null : !this$requestPaymentCodes.equals(other$requestPaymentCodes)) return false;
			final Object this$feeTypeCode = this.getFeeTypeCode();
			final Object other$feeTypeCode = other.getFeeTypeCode();
			if (this$feeTypeCode == null ? other$feeTypeCode != null : !this$feeTypeCode.equals(other$feeTypeCode)) return false;
			final Object this$amountTypeCode = this.getAmountTypeCode();
			final Object other$amountTypeCode = other.getAmountTypeCode();
			if (this$amountTypeCode == null ? other$amountTypeCode != null : !this$amountTypeCode.equals(other$amountTypeCode)) return false;
			final Object this$paymentCashTypeCode = this.getPaymentCashTypeCode();
			final Object other$paymentCashTypeCode = other.getPaymentCashTypeCode();
			if (this$paymentCashTypeCode == null ? other$paymentCashTypeCode != null : !this$paymentCashTypeCode.equals(other$paymentCashTypeCode)) return false;
			final Object this$shopMemo = this.getShopMemo();
			final Object other$shopMemo = other.getShopMemo();
			// Memos are compared after truncation: two memos that share their first 300 characters
			// but differ later are equal.
			if (this$shopMemo == null ? other$shopMemo != null : !this$shopMemo.equals(other$shopMemo)) return false;
			final Object this$customerMemo = this.getCustomerMemo();
			final Object other$customerMemo = other.getCustomerMemo();
			if (this$customerMemo == null ? other$customerMemo != null : !this$customerMemo.equals(other$customerMemo)) return false;
			final Object this$items = this.getItems();
			final Object other$items = other.getItems();
			// List equality is element-by-element and order-sensitive; reordering the items makes
			// two forms unequal.
			if (this$items == null ? other$items != null : !this$items.equals(other$items)) return false;
			final Object this$deviceId = this.getDeviceId();
			final Object other$deviceId = other.getDeviceId();
			if (this$deviceId == null ? other$deviceId != null : !this$deviceId.equals(other$deviceId)) return false;
			return true;
		}
		/**
		 * Setters store values as given, with no range or null checks; a negative amount or fee is
		 * kept unchanged.
		 */
		public void setAmount(final double amount) {
			this.amount = amount;
		}
		public void setAmountTypeCode(final AmountTypeCode amountTypeCode) {
			this.amountTypeCode = amountTypeCode;
		}
		public void setAppCode(final AppCode appCode) {
			this.appCode = appCode;
		}
		/**
		 * Keeps the full memo; the 300-character cap is applied only by getCustomerMemo.
		 */
		public void setCustomerMemo(final String customerMemo) {
			this.customerMemo = customerMemo;
		}
		public void setDeliveryAddress(final String deliveryAddress) {
			this.deliveryAddress = deliveryAddress;
		}
		public void setDeliveryAddressBunji(final String deliveryAddressBunji) {
			this.deliveryAddressBunji = deliveryAddressBunji;
		}
		public void setDeliveryAddressDetail(final String deliveryAddressDetail) {
			this.deliveryAddressDetail = deliveryAddressDetail;
		}
		public void setDeliveryAddressStreet(final String deliveryAddressStreet) {
			this.deliveryAddressStreet = deliveryAddressStreet;
		}
		public void setDeliveryLat(final double deliveryLat) {
			this.deliveryLat = deliveryLat;
		}
		public void setDeliveryLng(final double deliveryLng) {
			this.deliveryLng = deliveryLng;
		}
		public void setDeliveryName(final String deliveryName) {
			this.deliveryName = deliveryName;
		}

		public void setDeliveryRequestDt(final Date deliveryRequestDt) {
			this.deliveryRequestDt = deliveryRequestDt;
		}

		/**
		 * Stores the raw input; normalization happens only when getDeliveryTelNo is called.
		 */
		public void setDeliveryTelNo(final String deliveryTelNo) {
			this.deliveryTelNo = deliveryTelNo;
		}

		public void setDeliveryX(final double deliveryX) {
			this.deliveryX = deliveryX;
		}

		public void setDeliveryY(final double deliveryY) {
			this.deliveryY = deliveryY;
		}

		public void setDeviceId(final String deviceId) {
			this.deviceId = deviceId;
		}


		public void setDistance(final int distance) {
			this.distance = distance;
		}

		public void setFeeTypeCode(final FeeTypeCode feeTypeCode) {
			this.feeTypeCode = feeTypeCode;
		}

		/**
		 * Keeps the caller's list reference, so later changes the caller makes to that list show
		 * up in this form.
		 */
		public void setItems(final List<OrderItemForm> items) {
			this.items = items;
		}

		public void setKindCode(final KindCode kindCode) {
			this.kindCode = kindCode;
		}

		public void setManualFee(final double manualFee) {
			this.manualFee = manualFee;
		}

		public void setPartnerCode(final String partnerCode) {
			this.partnerCode = partnerCode;
		}

		public void setPartnerDeliveryFee(final double partnerDeliveryFee) {
			this.partnerDeliveryFee = partnerDeliveryFee;
		}

		public void setPaymentCashTypeCode(final PaymentCashTypeCode paymentCashTypeCode) {
			this.paymentCashTypeCode = paymentCashTypeCode;
		}


		public void setPickupAddress(final String pickupAddress) {
			this.pickupAddress = pickupAddress;
		}

		public void setPickupAddressBunji(final String pickupAddressBunji) {
			this.pickupAddressBunji = pickupAddressBunji;
		}

		public void setPickupAddressDetail(final String pickupAddressDetail) {
			this.pickupAddressDetail = pickupAddressDetail;
		}

		public void setPickupAddressStreet(final String pickupAddressStreet) {
			this.pickupAddressStreet = pickupAddressStreet;
		}

		public void setPickupLat(final double pickupLat) {
			this.pickupLat = pickupLat;
		}

		public void setPickupLng(final double pickupLng) {
			this.pickupLng = pickupLng;
		}

		public void setPickupName(final String pickupName) {
			this.pickupName = pickupName;
		}

		public void setPickupRequestDt(final Date pickupRequestDt) {
			this.pickupRequestDt = pickupRequestDt;
		}

		/**
		 * Stores the raw pickup number; getPickupTelNo normalizes it on each read.
		 */
		public void setPickupTelNo(final String pickupTelNo) {
			this.pickupTelNo = pickupTelNo;
		}

		public void setPickupX(final double pickupX) {
			this.pickupX = pickupX;
		}

		public void setPickupY(final double pickupY) {
			this.pickupY = pickupY;
		}

		/**
		 * Keeps the given set reference; equals and hashCode read the set's current contents each
		 * time.
		 */
		public void setRequestPaymentCodes(final Set<PaymentCode> requestPaymentCodes) {
			this.requestPaymentCodes = requestPaymentCodes;
		}

		public void setSaleNo(final String saleNo) {
			this.saleNo = saleNo;
		}

		public void setShareYn(final boolean shareYn) {
			this.shareYn = shareYn;
		}

		public void setShopMemo(final String shopMemo) {
			this.shopMemo = shopMemo;
		}

		public void setShopNo(final int shopNo) {
			this.shopNo = shopNo;
		}

		public void setTestYn(final boolean testYn) {
			this.testYn = testYn;
		}

		/**
		 * Built from the getters, so it prints normalized phone numbers, memos cut to 300
		 * characters, and items through the list's own toString; null fields print as "null".
		 */
		@Override
		public String toString() {
			return "OrderRequestRequest.Form(shopNo=" + this.getShopNo() + ", saleNo=" + this.getSaleNo() + ", testYn=" + this.isTestYn() + ", shareYn=" + this.isShareYn() + ", kindCode=" + this.getKindCode() + ", partnerCode=" + this.getPartnerCode() + ", appCode=" + this.getAppCode() + ", partnerDeliveryFee=" + this.getPartnerDeliveryFee() + ", pickupName=" + this.getPickupName() + ", pickupTelNo=" + this.getPickupTelNo() + ", pickupAddress=" + this.getPickupAddress() + ", pickupAddressBunji=" + this.getPickupAddressBunji() + ", pickupAddressDetail=" + this.getPickupAddressDetail() + ", pickupAddressStreet=" + this.getPickupAddressStreet() + ", pickupAddressBuilding=" + this.getPickupAddressBuilding() + ", pickupLng=" + this.getPickupLng() + ", pickupLat=" + this.getPickupLat() + ", pickupX=" + this.getPickupX() + ", pickupY=" + this.getPickupY() + ", pickupRequestDt=" + this.getPickupRequestDt() + ", deliveryName=" + this.getDeliveryName() + ", deliveryTelNo=" + this.getDeliveryTelNo() + ", deliveryAddress=" + this.getDeliveryAddress() + ", deliveryAddressBunji=" + this.getDeliveryAddressBunji() + ", deliveryAddressDetail=" + this.getDeliveryAddressDetail() + ", deliveryAddressStreet=" + this.getDeliveryAddressStreet() + ", deliveryAddressBuilding=" + this.getDeliveryAddressBuilding() + ", deliveryLng=" + this.getDeliveryLng() + ", deliveryLat=" + this.getDeliveryLat() + ", deliveryX=" + this.getDeliveryX() + ", deliveryY=" + this.getDeliveryY() + ", deliveryRequestDt=" + this.getDeliveryRequestDt() + ", distance=" + this.getDistance() + ", amount=" + this.getAmount() + ", manualFee=" + this.getManualFee() + ", requestPaymentCodes=" + this.getRequestPaymentCodes() + ", feeTypeCode=" + this.getFeeTypeCode() + ", amountTypeCode=" + this.getAmountTypeCode() + ", paymentCashTypeCode=" + this.getPaymentCashTypeCode() + ", shopMemo=" + this.getShopMemo() + ", customerMemo=" + this.getCustomerMemo() + ", items=" + this.getItems() + ", deviceId=" + this.getDeviceId() + ")";
		}
	}

	/**
	 * Passes the token and form straight to Packet; no validation or copying of the form happens
	 * here.
	 */
	public OrderRequestRequest(final String token, final Form form) {
		super(token, form);
	}

}
