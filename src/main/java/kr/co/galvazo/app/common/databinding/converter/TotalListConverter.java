/*
 * Builds the company, shop and staff summary views by adding pre-aggregated total rows to raw
 * order and deposit-log rows, then formatting counts with CodeUtils.caseOfNumber and amounts with
 * CodeUtils.price. Each static method follows the same two phases. First it sums order counts and
 * delivery fees from the totals list, adds the matching raw orders, and sets those fields. Then it
 * sums deposit totals and raw deposit logs by kind code, adjusts signs and sets the money fields.
 * The methods share no state and build a new view on every call.
 */
package kr.co.galvazo.app.common.databinding.converter;

import java.util.List;

import kr.co.galvazo.app.common.common.CodeUtils;
import kr.co.galvazo.app.common.databinding.view.TotalCompanyView;
import kr.co.galvazo.app.common.databinding.view.TotalShopView;
import kr.co.galvazo.app.common.databinding.view.TotalStaffView;
import kr.co.galvazo.app.common.domain.DomainType;
import kr.co.galvazo.app.common.model.dto.DepositLogDto;
import kr.co.galvazo.app.common.model.dto.OrderSummaryDto;
import kr.co.galvazo.app.common.model.dto.TotalCompanyPartnerDto;
import kr.co.galvazo.app.common.model.dto.TotalDepositDto;
import kr.co.galvazo.app.common.model.dto.TotalShopDto;
import kr.co.galvazo.app.common.model.dto.TotalStaffDto;
import kr.co.galvazo.app.common.service.base.BaseDepositLogKind;

/**
 * Stateless helper whose methods each take a totals list plus optional raw lists. The totals lists
 * are iterated directly and must not be null. The orders and deposits lists are skipped when null.
 */
public class TotalListConverter
{
	/**
	 * Company-wide summary with no shop or staff filter. Every row of every list is counted.
	 */
	public static TotalCompanyView getTotalCompanyView(List<TotalCompanyPartnerDto> companyPartners,
													   List<TotalDepositDto> totalDeposits,
													   List<OrderSummaryDto> orders,
													   List<DepositLogDto> deposits)
	{
		TotalCompanyView								totalCompanyView = new TotalCompanyView();

		// Completed-order counts for the two partner codes, used later to derive shopCount. Each
		// of these orders is also counted in completeInnerCount or completeShareCount.
		int												kidariCount = 0,
														baeminRidersCount = 0;
		int												completeInnerCount = 0,
														completeShareCount = 0,
														cancelCompanyCount = 0,
														cancelShopCount = 0;
		double											completeInnerDeliveryFee = 0,
														completeShareDeliveryFee = 0;

		// A partner row with code KIDARI or BAEMINRIDE adds both its inner and share completions
		// to that partner's count. Every row, matched or not, also adds to the overall counters,
		// so partner completions are counted twice by design for the subtraction at shopCount.
		for(TotalCompanyPartnerDto totalCompanyPartner : companyPartners)
		{
			if("KIDARI".equals(totalCompanyPartner.getPartnerCode()))
				kidariCount                             += (totalCompanyPartner.getCompleteInnerCount() + totalCompanyPartner.getCompleteShareCount());
			if("BAEMINRIDE".equals(totalCompanyPartner.getPartnerCode()))
				baeminRidersCount                       += (totalCompanyPartner.getCompleteInnerCount() + totalCompanyPartner.getCompleteShareCount());
			completeInnerCount                          += totalCompanyPartner.getCompleteInnerCount();
			completeShareCount                          += totalCompanyPartner.getCompleteShareCount();
			cancelCompanyCount                          += totalCompanyPartner.getCancelCompanyCount();
			cancelShopCount                             += totalCompanyPartner.getCancelShopCount();
			completeInnerDeliveryFee					+= totalCompanyPartner.getCompleteInnerDeliveryFee();
			completeShareDeliveryFee					+= totalCompanyPartner.getCompleteShareDeliveryFee();
		}

		// Raw orders are counted one each on top of the totals rows. A completed (Y) order is
		// inner when its company number equals the staff's company number and shared otherwise, so
		// each completed order lands in exactly one of the two.
		if(orders != null)
		{
			for(OrderSummaryDto order : orders)
			{
				if(DomainType.CompleteStatusCode.Y == order.getCompleteStatusCode() && "KIDARI".equals(order.getPartnerCode()))
					kidariCount                           += 1;
				if(DomainType.CompleteStatusCode.Y == order.getCompleteStatusCode() && "BAEMINRIDE".equals(order.getPartnerCode()))
					baeminRidersCount                     += 1;
				if(DomainType.CompleteStatusCode.Y == order.getCompleteStatusCode() && order.getCompanyNo() == order.getStaffCompanyNo())
					completeInnerCount                    += 1;
				if(DomainType.CompleteStatusCode.Y == order.getCompleteStatusCode() && order.getCompanyNo() != order.getStaffCompanyNo())
					completeShareCount                    += 1;
				// Cancellations need status N plus process code CE (company) or SE (shop). An N
				// order with any other process code is not counted anywhere.
				if(DomainType.CompleteStatusCode.N == order.getCompleteStatusCode() && DomainType.ProcessStatusCode.CE == order.getProcessStatusCode())
					cancelCompanyCount                    += 1;
				if(DomainType.CompleteStatusCode.N == order.getCompleteStatusCode() && DomainType.ProcessStatusCode.SE == order.getProcessStatusCode())
					cancelShopCount                       += 1;

				// Delivery fees follow the same inner/shared split as the completion counts, so
				// fee and count totals stay consistent per side.
				if(DomainType.CompleteStatusCode.Y == order.getCompleteStatusCode() && order.getCompanyNo() == order.getStaffCompanyNo())
					completeInnerDeliveryFee			  += order.getDeliveryFee();
				if(DomainType.CompleteStatusCode.Y == order.getCompleteStatusCode() && order.getCompanyNo() != order.getStaffCompanyNo())
					completeShareDeliveryFee			  += order.getDeliveryFee();
			}
		}

		int												shopCount = 0;
		int												completeTotalCount = 0;

		completeTotalCount					= completeInnerCount + completeShareCount;
		// Completions not routed to either partner. Example: inner 10 and share 4 give total 14;
		// with kidari 3 and baeminRiders 2, shopCount is 14 - 5 = 9.
		shopCount							= completeTotalCount - (kidariCount + baeminRidersCount);

		totalCompanyView.setKidariCount(CodeUtils.caseOfNumber(kidariCount));
		totalCompanyView.setBaeminRidersCount(CodeUtils.caseOfNumber(baeminRidersCount));
		totalCompanyView.setShopCount(CodeUtils.caseOfNumber(shopCount));
		totalCompanyView.setCompleteInnerCount(CodeUtils.caseOfNumber(completeInnerCount));
		totalCompanyView.setCompleteShareCount(CodeUtils.caseOfNumber(completeShareCount));
		totalCompanyView.setCompleteTotalCount(CodeUtils.caseOfNumber(completeTotalCount));
		totalCompanyView.setCancelCompanyCount(CodeUtils.caseOfNumber(cancelCompanyCount));
		totalCompanyView.setCancelShopCount(CodeUtils.caseOfNumber(cancelShopCount));

		totalCompanyView.setCompleteInnerDeliveryFee(CodeUtils.price(completeInnerDeliveryFee));
		totalCompanyView.setCompleteShareDeliveryFee(CodeUtils.price(completeShareDeliveryFee));
		// The total fee is computed from the unformatted doubles, not from the formatted strings
		// set just above.
		totalCompanyView.setCompleteTotalDeliveryFee(CodeUtils.price(completeInnerDeliveryFee + completeShareDeliveryFee));

		double											orderDeliverCompanyFee = 0,
														orderDeliverCompanyTax = 0,
														deliverFee = 0,
														shopFee = 0,
														orderShopDeliverTax = 0;

		// The kinds are tested in else-if order. DCF and DCT add the receiving side (toPrice); the
		// staff-fee set, the shop-fee set and DT add the paying side (fromPrice). A kind in both
		// sets goes to deliverFee only, and a kind matching none is ignored.
		for(TotalDepositDto totalDeposit : totalDeposits)
		{
			DomainType.DepositLogKind kindCode			= totalDeposit.getKindCode();

			if(kindCode == DomainType.DepositLogKind.DCF)
			{
				orderDeliverCompanyFee			        += totalDeposit.getToPrice();
			}
			else if(kindCode == DomainType.DepositLogKind.DCT)
			{
				orderDeliverCompanyTax					+= totalDeposit.getToPrice();
			}
			else if(BaseDepositLogKind.STAFF_FEE_DEPOSIT_LOG_KIND_CODES.contains(kindCode))
			{
				deliverFee				                += totalDeposit.getFromPrice();
			}
			else if(BaseDepositLogKind.SHOP_FEE_DEPOSIT_LOG_KIND_CODES.contains(kindCode))
			{
				shopFee						            += totalDeposit.getFromPrice();
			}
			else if(kindCode == DomainType.DepositLogKind.DT)
			{
				orderShopDeliverTax				    	+= totalDeposit.getFromPrice();
			}
		}

		// Raw logs are checked only for DCF, DCT, DT and CF, with CF counted as a shop fee.
		// Staff-fee kinds in raw logs do not reach deliverFee here.
		if(deposits != null)
		{
			for(DepositLogDto deposit : deposits)
			{
				DomainType.DepositLogKind kindCode			= deposit.getKindCode();

				if(kindCode == DomainType.DepositLogKind.DCF)
				{
					orderDeliverCompanyFee += deposit.getToPrice();
				}
				else if(kindCode == DomainType.DepositLogKind.DCT)
				{
					orderDeliverCompanyTax += deposit.getToPrice();
				}
				else if(kindCode == DomainType.DepositLogKind.DT)
				{
					orderShopDeliverTax	+= deposit.getFromPrice();
				}
				else if(kindCode == DomainType.DepositLogKind.CF)
				{
					shopFee						        += deposit.getFromPrice();
				}
			}
		}

		// fees taken from the payer are stored negative; show them as positive amounts
		deliverFee                      = Math.abs(deliverFee);
		shopFee                         = Math.abs(shopFee);
		orderShopDeliverTax             = Math.abs(orderShopDeliverTax);

		// The company fee and tax were summed from toPrice and are passed on with their stored
		// sign, unlike the three paying-side sums made positive just above.
		totalCompanyView.setOrderDeliverCompanyFee(CodeUtils.price(orderDeliverCompanyFee));
		totalCompanyView.setOrderDeliverCompanyTax(CodeUtils.price(orderDeliverCompanyTax));
		totalCompanyView.setDeliverFee(CodeUtils.price(deliverFee));
		totalCompanyView.setShopFee(CodeUtils.price(shopFee));
		totalCompanyView.setOrderShopDeliverTax(CodeUtils.price(orderShopDeliverTax));

		return totalCompanyView;
	}

	/**
	 * Passing shopNo 0 summarises all shops. Any other value keeps only totals, orders and deposit
	 * totals with that shop number, and filters raw logs by either side of the transfer.
	 */
	public static TotalShopView getTotalShopView(List<TotalShopDto> totalShops, List<TotalDepositDto> totalDeposits, List<OrderSummaryDto> orders, List<DepositLogDto> deposits, int shopNo)
	{
		TotalShopView									totalShopView = new TotalShopView();

		int												orderCount = 0,
														completeInnerCount = 0,
														completeShareCount = 0,
														cancelCompanyCount = 0,
														cancelShopCount = 0,
														advanceCount = 0,
														cardCount = 0,
														cashCount = 0,
														couponCount = 0;
		double											amountPrice = 0,
														totalPrice = 0,
														advancePrice = 0,
														cardPrice = 0,
														cashPrice = 0,
														couponPrice = 0,
														completeInnerDeliveryFee = 0,
														completeShareDeliveryFee = 0;

		for(TotalShopDto totalShop : totalShops)
		{
			if(shopNo != 0 && totalShop.getShopNo() != shopNo)
				continue;

			// orderCount comes only from totals rows; the raw orders loop below never changes it.
			orderCount					        += totalShop.getOrderCount();
			completeInnerCount					+= totalShop.getCompleteInnerCount();
			completeShareCount					+= totalShop.getCompleteShareCount();
			cancelCompanyCount					+= totalShop.getCancelCompanyCount();
			cancelShopCount						+= totalShop.getCancelShopCount();
			amountPrice += totalShop.getAmountPrice();
			totalPrice	                        += totalShop.getTotalPrice();
			advanceCount						+= totalShop.getAdvanceCount();
			advancePrice				    	+= totalShop.getAdvancePrice();
			cardCount					        += totalShop.getCardCount();
			cardPrice					        += totalShop.getCardPrice();
			cashCount					        += totalShop.getCashCount();
			cashPrice					        += totalShop.getCashPrice();
			couponCount					        += totalShop.getCouponCount();
			couponPrice					        += totalShop.getCouponPrice();

			completeInnerDeliveryFee			+= totalShop.getCompleteInnerDeliveryFee();
			completeShareDeliveryFee			+= totalShop.getCompleteShareDeliveryFee();
		}

		if(orders != null)
		{
			for(OrderSummaryDto order : orders)
			{
				if(shopNo != 0 && order.getShopNo() != shopNo)
					continue;

				if(DomainType.CompleteStatusCode.Y == order.getCompleteStatusCode() && order.getCompanyNo() == order.getStaffCompanyNo())
					completeInnerCount                   += 1;
				if(DomainType.CompleteStatusCode.Y == order.getCompleteStatusCode() && order.getCompanyNo() != order.getStaffCompanyNo())
					completeShareCount                   += 1;
				if(DomainType.CompleteStatusCode.N == order.getCompleteStatusCode() && DomainType.ProcessStatusCode.CE == order.getProcessStatusCode())
					cancelCompanyCount                   += 1;
				if(DomainType.CompleteStatusCode.N == order.getCompleteStatusCode() && DomainType.ProcessStatusCode.SE == order.getProcessStatusCode())
					cancelShopCount                      += 1;

				// Only completed orders add money. Each payment kind with a positive price adds
				// one to its count, so one order paid by card 5000 and cash 3000 raises both
				// cardCount and cashCount. A zero price adds to neither count, and adding it to
				// the sum has no effect.
				if(DomainType.CompleteStatusCode.Y == order.getCompleteStatusCode())
				{
					amountPrice 					+= order.getAmountFee();
					totalPrice							+= order.getTotalPrice();
					if(order.getAdvancePrice() > 0)
					{
						advanceCount					+= 1;
					}
					advancePrice						+= order.getAdvancePrice();
					if(order.getCardPrice() > 0)
					{
						cardCount		                += 1;
					}
					cardPrice							+= order.getCardPrice();
					if(order.getCashPrice() > 0)
					{
						cashCount		                += 1;
					}
					cashPrice							+= order.getCashPrice();
					if(order.getCouponPrice() > 0)
					{
						couponCount		                += 1;
					}
					couponPrice							+= order.getCouponPrice();
				}

				// The delivery-fee split uses the same inner/shared test as the completion counts
				// above.
				if(DomainType.CompleteStatusCode.Y == order.getCompleteStatusCode() && order.getCompanyNo() == order.getStaffCompanyNo())
					completeInnerDeliveryFee			+= order.getDeliveryFee();
				if(DomainType.CompleteStatusCode.Y == order.getCompleteStatusCode() && order.getCompanyNo() != order.getStaffCompanyNo())
					completeShareDeliveryFee			+= order.getDeliveryFee();
			}
		}

		totalShopView.setOrderCount(CodeUtils.caseOfNumber(orderCount));
		totalShopView.setCompleteInnerCount(CodeUtils.caseOfNumber(completeInnerCount));
		totalShopView.setCompleteShareCount(CodeUtils.caseOfNumber(completeShareCount));
		totalShopView.setTotalCompleteCount(CodeUtils.caseOfNumber(completeInnerCount + completeShareCount));
		totalShopView.setCancelCompanyCount(CodeUtils.caseOfNumber(cancelCompanyCount));
		totalShopView.setCancelShopCount(CodeUtils.caseOfNumber(cancelShopCount));

		totalShopView.setAmountPrice(CodeUtils.price(amountPrice));
		totalShopView.setTotalPrice(CodeUtils.price(totalPrice));
		totalShopView.setAdvanceCount(CodeUtils.caseOfNumber(advanceCount));
		totalShopView.setAdvancePrice(CodeUtils.price(advancePrice));
		totalShopView.setCardCount(CodeUtils.caseOfNumber(cardCount));
		totalShopView.setCardPrice(CodeUtils.price(cardPrice));
		totalShopView.setCashCount(CodeUtils.caseOfNumber(cashCount));
		totalShopView.setCashPrice(CodeUtils.price(cashPrice));
		totalShopView.setCouponCount(CodeUtils.caseOfNumber(couponCount));
		totalShopView.setCouponPrice(CodeUtils.price(couponPrice));

		// delivery fees are a cost to the shop, so they are shown negative
		if(completeInnerDeliveryFee != 0)
		{
			// Negating only non-zero values keeps an empty total at 0 instead of producing
			// negative zero (-0.0).
			completeInnerDeliveryFee				= -completeInnerDeliveryFee;
		}
		if(completeShareDeliveryFee != 0)
		{
			completeShareDeliveryFee				= -completeShareDeliveryFee;
		}

		totalShopView.setCompleteInnerDeliveryFee(CodeUtils.price(completeInnerDeliveryFee));
		totalShopView.setCompleteShareDeliveryFee(CodeUtils.price(completeShareDeliveryFee));
		// The total is summed after negation, so it is negative too. Example: inner 3000 and share
		// 2000 become -3000 and -2000, with a total of -5000.
		totalShopView.setCompleteTotalDeliveryFee(CodeUtils.price((completeInnerDeliveryFee + completeShareDeliveryFee)));

		double											shopFee = 0,
														orderShopDeliverTax = 0;

		// The shop view takes only the shop-fee set and DT from deposit totals, both on the paying
		// side. Company fee and tax kinds are ignored here.
		for(TotalDepositDto totalDeposit : totalDeposits)
		{
			if(shopNo != 0 && totalDeposit.getShopNo() != shopNo)
				continue;

			DomainType.DepositLogKind depositLogKind 	= totalDeposit.getKindCode();

			if(BaseDepositLogKind.SHOP_FEE_DEPOSIT_LOG_KIND_CODES.contains(depositLogKind))
			{
				shopFee								+= totalDeposit.getFromPrice();
			}
			else if(depositLogKind == DomainType.DepositLogKind.DT)
			{
				orderShopDeliverTax					+= totalDeposit.getFromPrice();
			}
		}

		if(deposits != null)
		{
			for(DepositLogDto deposit : deposits)
			{
				// Shop numbers 0 on both sides mean the log belongs to no shop. Such logs are kept
				// even when filtering by shopNo.
				int fromShop = deposit.getFromShopNo();
				int toShop = deposit.getToShopNo();

				boolean shopDepositCheck = false;

				if(fromShop != 0 || toShop != 0)
				{
					shopDepositCheck = true;
				}

				// With shopNo 7: from 0 to 0 is kept, from 3 to 7 is kept, and from 3 to 5 is
				// skipped. With shopNo 0 every log is kept.
				if(shopNo != 0 && shopDepositCheck)
				{
					if(toShop != shopNo && fromShop != shopNo)
						continue;
				}

				DomainType.DepositLogKind depositLogKind = deposit.getKindCode();

				// Only CF and DT are read from raw logs, both from the paying side, matching the
				// two sums built from the totals.
				if(depositLogKind == DomainType.DepositLogKind.CF)
				{
					shopFee							+= deposit.getFromPrice();
				}
				else if(depositLogKind == DomainType.DepositLogKind.DT)
				{
					orderShopDeliverTax				+= deposit.getFromPrice();
				}
			}
		}

		// Unlike the company view, the shop fee and tax are not passed through Math.abs and keep
		// the sign stored in the deposit data.
		totalShopView.setShopFee(CodeUtils.price(shopFee));
		totalShopView.setOrderShopDeliverTax(CodeUtils.price(orderShopDeliverTax));

		return totalShopView;
	}

	/**
	 * Passing staffNo 0 summarises all staff. Any other value keeps only rows for that staff
	 * number, and filters raw logs by either side of the transfer.
	 */
	public static TotalStaffView getTotalStaffView(List<TotalStaffDto> totalStaffs, List<TotalDepositDto> totalDeposits, List<OrderSummaryDto> orders, List<DepositLogDto> deposits, int staffNo)
	{
		TotalStaffView									totalStaffView = new TotalStaffView();

		int												orderCount = 0,
														completeInnerCount = 0,
														completeShareCount = 0,
														advanceCount = 0,
														cardCount = 0,
														cashCount = 0,
														couponCount = 0;
		double											advancePrice = 0,
														cardPrice = 0,
														cashPrice = 0,
														couponPrice = 0,
														completeInnerDeliveryFee = 0,
														completeShareDeliveryFee = 0;
		for(TotalStaffDto totalStaff : totalStaffs)
		{
			if(staffNo != 0 && totalStaff.getStaffNo() != staffNo)
				continue;

			// orderCount comes only from totals rows; raw orders change only completion, payment
			// and fee figures.
			orderCount							+= totalStaff.getOrderCount();
			completeInnerCount					+= totalStaff.getCompleteInnerCount();
			completeShareCount					+= totalStaff.getCompleteShareCount();
			advanceCount						+= totalStaff.getAdvanceCount();
			advancePrice						+= totalStaff.getAdvancePrice();
			cardCount					    	+= totalStaff.getCardCount();
			cardPrice					        += totalStaff.getCardPrice();
			cashCount					        += totalStaff.getCashCount();
			cashPrice					        += totalStaff.getCashPrice();
			couponCount					        += totalStaff.getCouponCount();
			couponPrice					        += totalStaff.getCouponPrice();

			completeInnerDeliveryFee			+= totalStaff.getCompleteInnerDeliveryFee();
			completeShareDeliveryFee			+= totalStaff.getCompleteShareDeliveryFee();
		}

		if(orders != null)
		{
			for(OrderSummaryDto order : orders)
			{
				// When filtering, an order with no staff number is skipped. The null test comes
				// first because comparing a null boxed value with the int staffNo would unbox it
				// and throw NullPointerException.
				if(staffNo != 0 && (order.getStaffNo() == null || order.getStaffNo() != staffNo))
					continue;

				if(DomainType.CompleteStatusCode.Y == order.getCompleteStatusCode() && order.getCompanyNo() == order.getStaffCompanyNo())
					completeInnerCount                   += 1;
				if(DomainType.CompleteStatusCode.Y == order.getCompleteStatusCode() && order.getCompanyNo() != order.getStaffCompanyNo())
					completeShareCount                   += 1;

				// Payment counts here are driven by membership in completePaymentCodes rather than
				// by a positive price. A increments advanceCount, C cardCount, T cashCount and N
				// couponCount. Each price is added for every completed order that has a code list.
				// A completed order with a null list adds nothing to payment figures but still
				// counts in completions and delivery fees.
				if(DomainType.CompleteStatusCode.Y == order.getCompleteStatusCode() && order.getCompletePaymentCodes() != null)
				{
					if(order.getCompletePaymentCodes().contains(DomainType.PaymentCode.A))
					{
						advanceCount					+= 1;
					}
					advancePrice						+= order.getAdvancePrice();
					if(order.getCompletePaymentCodes().contains(DomainType.PaymentCode.C))
					{
						cardCount		                += 1;
					}
					cardPrice							+= order.getCardPrice();
					if(order.getCompletePaymentCodes().contains(DomainType.PaymentCode.T))
					{
						cashCount		                += 1;
					}
					cashPrice							+= order.getCashPrice();
					if(order.getCompletePaymentCodes().contains(DomainType.PaymentCode.N))
					{
						couponCount		                += 1;
					}
					couponPrice							+= order.getCouponPrice();
				}

				if(DomainType.CompleteStatusCode.Y == order.getCompleteStatusCode() && order.getCompanyNo() == order.getStaffCompanyNo())
					completeInnerDeliveryFee			+= order.getDeliveryFee();
				if(DomainType.CompleteStatusCode.Y == order.getCompleteStatusCode() && order.getCompanyNo() != order.getStaffCompanyNo())
					completeShareDeliveryFee			+= order.getDeliveryFee();
			}
		}

		totalStaffView.setOrderCount(CodeUtils.caseOfNumber(orderCount));
		totalStaffView.setCompleteInnerCount(CodeUtils.caseOfNumber(completeInnerCount));
		totalStaffView.setCompleteShareCount(CodeUtils.caseOfNumber(completeShareCount));
		totalStaffView.setTotalCompleteCount(CodeUtils.caseOfNumber(completeInnerCount + completeShareCount));

		totalStaffView.setAdvanceCount(CodeUtils.caseOfNumber(advanceCount));
		totalStaffView.setAdvancePrice(CodeUtils.price(advancePrice));
		totalStaffView.setCardCount(CodeUtils.caseOfNumber(cardCount));
		totalStaffView.setCardPrice(CodeUtils.price(cardPrice));
		totalStaffView.setCashCount(CodeUtils.caseOfNumber(cashCount));
		totalStaffView.setCashPrice(CodeUtils.price(cashPrice));
		totalStaffView.setCouponCount(CodeUtils.caseOfNumber(couponCount));
		totalStaffView.setCouponPrice(CodeUtils.price(couponPrice));

		// Staff delivery fees stay positive, unlike the shop view, which negates them.
		totalStaffView.setCompleteInnerDeliveryFee(CodeUtils.price(completeInnerDeliveryFee));
		totalStaffView.setCompleteShareDeliveryFee(CodeUtils.price(completeShareDeliveryFee));
		totalStaffView.setCompleteTotalDeliveryFee(CodeUtils.price(completeInnerDeliveryFee + completeShareDeliveryFee));

		double											orderDeliverCompanyFee = 0,
														orderDeliverCompanyTax = 0,
														deliverFee = 0;

		// Deposit totals give the staff view DCF and DCT from the receiving side and the staff-fee
		// set from the paying side. Shop-fee and DT kinds are ignored.
		for(TotalDepositDto totalDeposit : totalDeposits)
		{
			if(staffNo != 0 && totalDeposit.getStaffNo() != staffNo)
				continue;

			DomainType.DepositLogKind depositLogKind = totalDeposit.getKindCode();

			if(depositLogKind == DomainType.DepositLogKind.DCF)
			{
				orderDeliverCompanyFee += totalDeposit.getToPrice();
			}
			else if(depositLogKind == DomainType.DepositLogKind.DCT)
			{
				orderDeliverCompanyTax				+= totalDeposit.getToPrice();
			}
			else if(BaseDepositLogKind.STAFF_FEE_DEPOSIT_LOG_KIND_CODES.contains(depositLogKind))
			{
				deliverFee						+= totalDeposit.getFromPrice();
			}
		}

		if(deposits != null)
		{
			for(DepositLogDto deposit : deposits)
			{
				// Staff numbers 0 on both sides mean the log is tied to no staff member. It is
				// kept when filtering, just as in the shop view's shop-number check.
				int fromStaff = deposit.getFromStaffNo();
				int toStaff = deposit.getToStaffNo();

				boolean shopDepositCheck = false;

				if(fromStaff != 0 || toStaff != 0)
				{
					shopDepositCheck = true;
				}

				if(staffNo != 0 && shopDepositCheck)
				{
					if(toStaff != staffNo && fromStaff != staffNo)
						continue;
				}

				DomainType.DepositLogKind depositLogKind = deposit.getKindCode();

				// Only DCF and DCT are read from raw logs, so deliverFee comes solely from the
				// deposit totals.
				if(depositLogKind == DomainType.DepositLogKind.DCF)
				{
					orderDeliverCompanyFee 			+= deposit.getToPrice();
				}
				else if(depositLogKind == DomainType.DepositLogKind.DCT)
				{
					orderDeliverCompanyTax			+= deposit.getToPrice();
				}
			}
		}

		// company fee and tax are a cost to the staff, so they are shown negative
		if(orderDeliverCompanyFee != 0)
		{
			// Negating only non-zero values keeps empty sums at 0 rather than -0.0. Example: a fee
			// of 1500 is shown as -1500.
			orderDeliverCompanyFee				= -orderDeliverCompanyFee;
		}
		if(orderDeliverCompanyTax != 0)
		{
			orderDeliverCompanyTax				= -orderDeliverCompanyTax;
		}

		totalStaffView.setOrderDeliverCompanyFee(CodeUtils.price(orderDeliverCompanyFee));
		totalStaffView.setOrderDeliverCompanyTax(CodeUtils.price(orderDeliverCompanyTax));

		// deliverFee is passed on with its stored sign; only the company view makes it positive
		// with Math.abs.
		totalStaffView.setDeliverFee(CodeUtils.price(deliverFee));

		return totalStaffView;
	}
}
