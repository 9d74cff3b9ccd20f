/*
 * Builds Smartro "freepaylink" deep links for card approval, cancellation, key exchange and
 * receipt reprint, and launches the Smartro app with REQUEST_SMARTRO. Before launching,
 * smartroPayment and smartroPaymentCancel store the pending transaction in PreferenceHelper: the
 * transaction number, the order, the price, the installment and a cancel flag. If the same order
 * is sent again while that state is still there, they send a "lastquery" for the stored
 * transaction instead of a new request. smartroActivityResult reads the app's reply, checks the
 * CATID and the transaction number against the stored state, builds a Payment on success and
 * clears the stored state in most outcomes. The business number and CATID come from the shop when
 * a shop is given, otherwise from the staff member or the company.
 */
package kr.co.galvazo.app.common.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;

import kr.co.galvazo.app.common.R;
import kr.co.galvazo.app.common.common.utils.DateUtils;
import kr.co.galvazo.app.common.common.utils.FormatUtils;
import kr.co.galvazo.app.common.domain.DomainType;
import kr.co.galvazo.app.common.model.dto.CardLogDto;
import kr.co.galvazo.app.common.model.dto.CompanyDetailDto;
import kr.co.galvazo.app.common.model.dto.CompanySummaryDto;
import kr.co.galvazo.app.common.model.dto.OrderSummaryDto;
import kr.co.galvazo.app.common.model.dto.ShopDetailDto;
import kr.co.galvazo.app.common.model.dto.ShopSummaryDto;
import kr.co.galvazo.app.common.model.dto.StaffDetailDto;
import kr.co.galvazo.app.common.model.dto.StaffSummaryDto;
import kr.co.galvazo.app.common.service.base.Payment;

/**
 * VAN 서비스 유틸
 */
public class VanUtils {

    /** 할부 가능 최소 금액 */
    public static final int INSTALLMENT_MIN_PRICE = 50000;

    /**
     * Maps S1 to S6 to their localized string resources. Any other value, including null, falls
     * through every branch and returns null.
     */
    public static String getDeviceKindName(Context context, DomainType.DeviceKindCode deviceKindCodeEnum) {
        String deviceKindName = null;
        if (deviceKindCodeEnum == DomainType.DeviceKindCode.S1) {
            deviceKindName = context.getString(R.string.device_kind_s1);
        } else if (deviceKindCodeEnum == DomainType.DeviceKindCode.S2) {
            deviceKindName = context.getString(R.string.device_kind_s2);
        } else if (deviceKindCodeEnum == DomainType.DeviceKindCode.S3) {
            deviceKindName = context.getString(R.string.device_kind_s3);
        } else if (deviceKindCodeEnum == DomainType.DeviceKindCode.S4) {
            deviceKindName = context.getString(R.string.device_kind_s4);
        } else if (deviceKindCodeEnum == DomainType.DeviceKindCode.S5) {
            deviceKindName = context.getString(R.string.device_kind_s5);
        } else if (deviceKindCodeEnum == DomainType.DeviceKindCode.S6) {
            deviceKindName = context.getString(R.string.device_kind_s6);
        }
        return deviceKindName;
    }


    /**
     * Request code passed to every startActivityForResult in this class. smartroActivityResult
     * only handles results that carry this code.
     */
    public static final int REQUEST_SMARTRO = 30011;

    /**
     * DeviceKindCode -> SmartroKindCode
     * @param deviceKindCodeEnum DeviceKindCode
     * @return SmartroKindCode
     */
    public static String smartroKindCode(DomainType.DeviceKindCode deviceKindCodeEnum) {
        // S1 to S6 become "1" to "6". This value goes into the link's dongletype parameter. Any
        // other device kind returns null.
        String dongletype = null;
        if (deviceKindCodeEnum == DomainType.DeviceKindCode.S1) {
            dongletype = "1";
        } else if (deviceKindCodeEnum == DomainType.DeviceKindCode.S2) {
            dongletype = "2";
        } else if (deviceKindCodeEnum == DomainType.DeviceKindCode.S3) {
            dongletype = "3";
        } else if (deviceKindCodeEnum == DomainType.DeviceKindCode.S4) {
            dongletype = "4";
        } else if (deviceKindCodeEnum == DomainType.DeviceKindCode.S5) {
            dongletype = "5";
        } else if (deviceKindCodeEnum == DomainType.DeviceKindCode.S6) {
            dongletype = "6";
        }
        return dongletype;
    }

    /**
     * Smartro Code -> Smartro Result
     * @param resultval Smartro Code
     * @return Smartro Result
     */
    public static String smartroResult(String resultval) {
        // An unknown or null code matches no branch and returns the empty string. The caller adds
        // this text to the app's outmessage.
        String result = "";
        if ("0".equals(resultval)) {
            result = "정상 완료";
        } else if ("1".equals(resultval)) {
            result = "거래 거절 (카드사 거절 등)";
        } else if ("2".equals(resultval)) {
            result = "통신 오류로 인한 자동 취소";
        } else if ("3".equals(resultval)) {
            result = "단순 통신 오류";
        } else if ("4".equals(resultval)) {
            result = "서버 접속 오류";
        } else if ("5".equals(resultval)) {
            result = "사용자 취소";
        } else if ("6".equals(resultval)) {
            result = "망취소실패됨";
        } else if ("101".equals(resultval)) {
            result = "인증 오류";
        } else if ("102".equals(resultval)) {
            result = "인증키 수신 오류";
        } else if ("500".equals(resultval)) {
            result = "키교환필요";
        } else if ("997".equals(resultval)) {
            result = "동글연결실패";
        } else if ("998".equals(resultval)) {
            result = "입력 파라미터 오류";
        } else if ("999".equals(resultval)) {
            result = "APP 유효기간 만료";
        } else if ("1000".equals(resultval)) {
            result = "Exception 오류";
        }
        return result;
    }

    /**
     * 할부 개월 리스트 조회
     * @param context Context
     * @return 할부 개월 수 리스트
     */
    public static String[] getInstallments(Context context) {
        // The array's entries depend on the resource file. This method adds no filtering or
        // parsing.
        return context.getResources().getStringArray(R.array.installments);
    }

    /**
     * 스마트로 VAN 앱 설치 여부 확인
     * @param context Context
     * @return true : 성공
     */
    private static boolean smartroInstall(Context context) {
        // Returns true only if the package lookup succeeds.
        boolean result = true;
        try {
            PackageManager packageManager = context.getPackageManager();
            // Only whether this call throws NameNotFoundException matters; the returned
            // PackageInfo is discarded.
            packageManager.getPackageInfo("com.smartro.secapps.freepay", PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            // When the app is missing, opens its store page and returns false. Every caller then
            // launches nothing.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=com.smartro.secapps.freepay"));
            context.startActivity(intent);
            result = false;
        }
        return result;
    }

    /**
     * 스마트로 암호화 통신용 키 교환
     * @param fragment Fragment
     * @param deviceKindCodeEnum 단말기 유형
     */
    public static void smartroExchangeKey(Fragment fragment, DomainType.DeviceKindCode deviceKindCodeEnum) {
        // Runs only when the Smartro app is installed. It reads and writes no stored payment
        // state.
        Context context = fragment.getContext();
        if (smartroInstall(context)) {
            // All amounts are zero and the transaction number is "0000", because donglecmd asks
            // for a key exchange with the device rather than a charge.
            String link = "smartroapp://freepaylink?";
            link += "mode=normal&";              // 실결제
            link += "trantype=card&";            // 거래유형: card(승인)
            link += "amount=0&";                 // 거래금액
            link += "surtax=0&";                 // 부가세
            link += "totalamount=0&";            // 총금액
            link += "businessno=BUSINESS_NO_PLACEHOLDER&";    // 사업자번호
            link += "catid=CAT_ID_PLACEHOLDER&";         // VAN업체 CATID
            link += "tranno=0000&";              // 거래번호
            link += "receiptmode=1&";            // 전표출력: 1(미출력), 0(출력)
            link += "paper_receipt=1&";          // 날인없는 신용전표 출력(정액결제용)
            link += "nfc=1&";
            // If smartroKindCode returns null for this device kind, it is written as text into the
            // parameter.
            link += "dongletype=" + smartroKindCode(deviceKindCodeEnum) + "&";  // 단말기 유형
            link += "donglecmd=0001";            // 암호화 통신용 키 교환
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.parse(link));
            // setPackage limits the intent to the Smartro app, so no other app that handles the
            // URL scheme can receive it.
            intent.setPackage("com.smartro.secapps.freepay");
            // The reply arrives in the fragment's onActivityResult under REQUEST_SMARTRO, and the
            // caller passes it to smartroActivityResult.
            fragment.startActivityForResult(intent, REQUEST_SMARTRO);
        }
    }

    /**
     * 스마트로 결제 요청
     * @param fragment Fragment
     * @param staff 직원 상세 정보
     * @param shop 매장 상세 정보
     * @param company 업체 정보
     * @param currentOrder 현재 주문 정보
     * @param price 결제 금액
     * @param installment 할부 개월 수
     * @return 현재 결제 진행 중인 다른 주문건, 없으면 null
     */
    public static OrderSummaryDto smartroPayment(Fragment fragment,
                                                 StaffDetailDto staff,
                                                 ShopSummaryDto shop,
                                                 CompanyDetailDto company,
                                                 OrderSummaryDto currentOrder,
                                                 int price,
                                                 int installment) {
        // Stays null unless another order's transaction is still pending. The method also returns
        // null when the app is missing and nothing is launched.
        OrderSummaryDto orderSummaryDtoResult = null;
        // Becomes true when a pending approval for this same order is resumed. It switches the
        // request from a new "card" approval to a "lastquery".
        boolean isLastQuery = false;
        Context context = fragment.getContext();
        if (smartroInstall(context)) {
            DomainType.DeviceKindCode deviceKindCodeEnum = staff.getSetting().getDeviceKindCode();
            int provalPrice = price;
            // Splits the total into the amount before VAT and the 10% VAT, working back from the
            // total. For example, 55000 / 1.1 = 50000 and surtax 5000; 10000 / 1.1 = 9090.9, which
            // rounds to 9091, and surtax is 909. The parts always add up to the total.
            int provalVatPrice = (int) Math.round(provalPrice / 1.1);
            int provalTaxPrice = provalPrice - provalVatPrice;
            // Below 50000 any requested installment is dropped to 0. For example, 49000 with 3
            // months sends no installment.
            int provalInstallment = provalPrice >= INSTALLMENT_MIN_PRICE ? installment : 0;
            Date currentDate = DateUtils.currentDate(0);
            // A new transaction number is the current minute and second as four digits. For
            // example, 12:34:56 gives "3456".
            String currentDateString = FormatUtils.date2string(currentDate, "mmss");
            PreferenceHelper preferenceHelper = PreferenceHelper.getInstance(context);
            String tranNo = currentDateString;
            // Reads the pending transaction left by an earlier launch. smartroPaymentCancel uses
            // the same state, and smartroActivityResult clears it.
            String tranNoConfirm = preferenceHelper.getPaymentTranNo();
            OrderSummaryDto orderSummaryDtoConfirm = preferenceHelper.getPaymentOrder();
            boolean isCancel = preferenceHelper.isPaymentCancel();

            // With nothing pending, the transaction is stored before the app is launched. If the
            // reply is lost, the next call for this order finds the state and sends a lastquery
            // with the same transaction number.
            if (orderSummaryDtoConfirm == null) {
                // * 신규 결제 요청 *
                // 1. 현재 거래 정보 설정
                preferenceHelper.setPaymentTranNo(tranNo);
                // The stored order is later compared by number with currentOrder, and its card
                // logs are searched when the pending operation is resumed.
                preferenceHelper.setPaymentOrder(currentOrder);
                preferenceHelper.setPaymentPrice(provalPrice);
                preferenceHelper.setPaymentInstallment(provalInstallment);
                preferenceHelper.setPaymentCancel(false);

            } else if (orderSummaryDtoConfirm.getNo() == currentOrder.getNo()) {

                // 현재 거래 상태 복구
                tranNo = tranNoConfirm;
                // The pending operation for this order was a cancel. The card log with the stored
                // transaction number is handed to smartroPaymentCancel, which finds the same state
                // and sends a lastquery for the cancel. If no log matches, nothing is launched.
                // The method returns null either way.
                if (isCancel) {
                    // * 결제 취소 주문 *
                    for (CardLogDto cardLog : orderSummaryDtoConfirm.getCardLogs()) {
                        // getTranNo must not be null for any card log here, because equals is
                        // called on it.
                        if (cardLog.getTranNo().equals(tranNoConfirm)) {
                            smartroPaymentCancel(fragment, staff, shop, company, currentOrder, cardLog);
                            break;
                        }
                    }
                    return null;

                } else {
                    // * 결제 승인 주문 *
                    provalPrice = preferenceHelper.getPaymentPrice();
                    provalVatPrice = (int) Math.round(provalPrice / 1.1);
                    provalTaxPrice = provalPrice - provalVatPrice;
                    provalInstallment = preferenceHelper.getPaymentInstallment();
                    // Applies the same 50000 minimum again, now to the stored price.
                    provalInstallment = provalPrice >= INSTALLMENT_MIN_PRICE ? provalInstallment : 0;
                    isLastQuery = true;
                }
            } else {
                // * 현재 결제 진행 중인 다른 주문건 존재 *
                orderSummaryDtoResult = orderSummaryDtoConfirm;
                // Another order's transaction is still pending. Nothing is launched, and that
                // order is returned so the caller can deal with it first.
                return orderSummaryDtoResult;
            }

            // Both values depend on whether a shop or only a company is given; see getActorType.
            String registrationNo = getRegistrationNo(shop, company, staff);
            String vanStoreCode = getVanStoreCode(shop, company, staff);
            String transType = "card";
            if (isLastQuery) {
                transType = "lastquery";
            }

            // Formatted as yyyyMMddHHmmss from the order's request time. It is sent only with a
            // lastquery, as the original transaction date.
            String autheddate = FormatUtils.date2string(currentOrder.getRequestDt(), "yyyyMMddHHmmss");
            String link = "smartroapp://freepaylink?";
            link += "mode=normal&";                      // 실결제
            link += "trantype=" + transType + "&";              // 거래유형: card(승인), [card_cancel(거래취소), reprint(전표재출력), lastquery(거래조회)]
            link += "amount=" + provalVatPrice + "&";           // 거래금액
            link += "surtax=" + provalTaxPrice + "&";           // 부가세
            link += "totalamount=" + provalPrice + "&";         // 총금액
            // Sent only for more than one month, so 0 and 1 both leave the parameter out.
            if (provalInstallment > 1) {
                link += "installment=" + provalInstallment + "&";   // 할부개월
            }
            link += "businessno=" + registrationNo + "&";        // 사업자번호
            link += "catid=" + vanStoreCode + "&";               // VAN업체 CATID
            link += "tranno=" + tranNo + "&";                    // 거래번호
            link += "receiptmode=1&";                    // 전표출력: 1(미출력), 0(출력)
            link += "paper_receipt=1&";                  // 날인없는 신용전표 출력(정액결제용)
            link += "nfc=1&";
            // A lastquery also needs the original date and subtran=card, so the app looks up an
            // approval rather than a cancel.
            if (isLastQuery) {
                link += "autheddate=" + autheddate + "&";   // 원거래 일자
            }
            if (isLastQuery) {
                link += "subtran=card&";
            }
            // The last parameter has no trailing "&", unlike in the other link builders.
            link += "dongletype=" + smartroKindCode(deviceKindCodeEnum); // 단말기 유형

            try {
                // The full link is logged for this order. Any exception from logging is caught, so
                // a logging failure does not stop the launch.
                CodeUtils.setPaymentLogs(context, currentOrder.getNo(), "VanUtils.smartroPayment : strStringParams : " + link);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.parse(link));
            intent.setPackage("com.smartro.secapps.freepay");
            fragment.startActivityForResult(intent, REQUEST_SMARTRO);
        }
        // Reaching this line means either a launch happened or the app was missing. In both cases
        // the value is still null.
        return orderSummaryDtoResult;
    }

    /**
     * 스마트로 결제 취소
     * @param fragment Fragment
     * @param staff 직원 상세 정보
     * @param shop 매장 상세 정보
     * @param company 업체 정보
     * @param currentOrder 현재 주문 정보
     * @param cardLog 원 결제 로그 정보
     * @return 현재 결제 진행 중인 다른 주문건, 없으면 null
     */
    public static OrderSummaryDto smartroPaymentCancel(Fragment fragment,
                                                       StaffDetailDto staff,
                                                       ShopSummaryDto shop,
                                                       CompanyDetailDto company,
                                                       OrderSummaryDto currentOrder,
                                                       CardLogDto cardLog) {
        // The return value and the early exits follow the same rules as in smartroPayment.
        OrderSummaryDto orderSummaryDtoResult = null;
        boolean isLastQuery = false;
        Context context = fragment.getContext();
        if (smartroInstall(context)) {
            DomainType.DeviceKindCode deviceKindCodeEnum = staff.getSetting().getDeviceKindCode();
            // A new cancel takes its price from the original card log, rounded to whole units. The
            // VAT split below works as in smartroPayment.
            int provalPrice = (int) Math.round(cardLog.getProvalPrice());
            int provalVatPrice = (int) Math.round(provalPrice / 1.1);
            int provalTaxPrice = provalPrice - provalVatPrice;
            Date currentDate = DateUtils.currentDate(0);
            String currentDateString = FormatUtils.date2string(currentDate, "mmss");
            PreferenceHelper preferenceHelper = PreferenceHelper.getInstance(context);
            String tranNo = currentDateString;
            String tranNoConfirm = preferenceHelper.getPaymentTranNo();
            OrderSummaryDto orderSummaryDtoConfirm = preferenceHelper.getPaymentOrder();
            boolean isCancel = preferenceHelper.isPaymentCancel();

            // With nothing pending, the cancel is stored with the cancel flag set and the original
            // card log, before the app is launched.
            if (orderSummaryDtoConfirm == null) {
                // * 신규 결제 취소 요청 *
                // 1. 현재 거래 정보 설정
                preferenceHelper.setPaymentTranNo(tranNo);
                preferenceHelper.setPaymentOrder(currentOrder);
                preferenceHelper.setPaymentPrice(provalPrice);
                preferenceHelper.setPaymentCancel(true);
                preferenceHelper.setCardLog(cardLog);

            } else if (orderSummaryDtoConfirm.getNo() == currentOrder.getNo()) {

                // 현재 거래 상태 복구
                tranNo = tranNoConfirm;
                // The pending operation for this order was an approval. If a card log with the
                // stored transaction number exists, smartroPayment is called. It finds the same
                // pending state with the cancel flag off and sends a lastquery with the stored
                // price, so its 0 price and 0 installment arguments are not used.
                if (!isCancel) {
                    // * 결제 승인 주문 *
                    for (CardLogDto cardLog_ : orderSummaryDtoConfirm.getCardLogs()) {
                        if (cardLog_.getTranNo().equals(tranNoConfirm)) {
                            smartroPayment(fragment, staff, shop, company, currentOrder, 0, 0);
                            break;
                        }
                    }
                    return null;

                } else {
                    // * 결제 취소 주문 *
                    provalPrice = preferenceHelper.getPaymentPrice();
                    provalVatPrice = (int) Math.round(provalPrice / 1.1);
                    provalTaxPrice = provalPrice - provalVatPrice;
                    isLastQuery = true;
                }
            } else {
                // * 현재 결제 진행 중인 다른 주문건 존재 *
                orderSummaryDtoResult = orderSummaryDtoConfirm;
                // Another order is pending, so nothing is launched and that order is returned.
                return orderSummaryDtoResult;
            }

            String registrationNo = getRegistrationNo(shop, company, staff);
            String vanStoreCode = getVanStoreCode(shop, company, staff);
            // A new request is "card_cancel". A resumed one is "lastquery", and subtran below
            // marks it as a cancel lookup.
            String transType = isLastQuery ? "lastquery" : "card_cancel";

            String link = "smartroapp://freepaylink?";
            link += "mode=normal&";                      // 실결제
            link += "trantype=" + transType + "&";              // 거래유형: card(승인), [card_cancel(거래취소), reprint(전표재출력), lastquery(거래조회)]
            link += "amount=" + provalVatPrice + "&";           // 거래금액
            link += "surtax=" + provalTaxPrice + "&";           // 부가세
            link += "totalamount=" + provalPrice + "&";         // 총금액
            link += "businessno=" + registrationNo + "&";        // 사업자번호
            link += "catid=" + vanStoreCode + "&";               // VAN업체 CATID
            link += "tranno=" + tranNo + "&";                    // 거래번호
            link += "receiptmode=1&";                    // 전표출력: 1(미출력), 0(출력)
            link += "paper_receipt=1&";                  // 날인없는 신용전표 출력(정액결제용)
            link += "nfc=1&";
            link += "dongletype=" + smartroKindCode(deviceKindCodeEnum) + "&";   // 단말기 유형
            // The original approval number and date always come from the cardLog argument, both
            // for a new cancel and for a resumed lookup.
            link += "authedno=" + cardLog.getProvalNo() + "&";        // 원거래 승인번호
            link += "autheddate=" + cardLog.getProvalDt() + "&";      // 원거래 승인일자
            // subtran=card_cancel is how smartroActivityResult tells a cancel lookup from an
            // approval lookup. In that case it keeps autheddate as the cancel date.
            if (isLastQuery) {
                link += "subtran=card_cancel&";
            }

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.parse(link));
            intent.setPackage("com.smartro.secapps.freepay");
            fragment.startActivityForResult(intent, REQUEST_SMARTRO);
        }
        return orderSummaryDtoResult;
    }

    /**
     * 스마트로 전표 출력
     * @param fragment Fragment
     * @param staff 직원 상세 정보
     * @param shop 매장 상세 정보
     * @param company 업체 정보
     * @param cardLog 원 결제 로그 정보
     */
    public static void smatroReceipt(Fragment fragment,
                                     StaffDetailDto staff,
                                     ShopSummaryDto shop,
                                     CompanyDetailDto company,
                                     CardLogDto cardLog) {
        // The reprint neither reads nor writes the stored payment state. It runs only when the app
        // is installed.
        Context context = fragment.getContext();
        if (smartroInstall(context)) {
            DomainType.DeviceKindCode deviceKindCodeEnum = staff.getSetting().getDeviceKindCode();
            int provalPrice = (int) Math.round(cardLog.getProvalPrice());
            int provalVatPrice = (int) Math.round(provalPrice / 1.1);
            int provalTaxPrice = provalPrice - provalVatPrice;
            String registrationNo = getRegistrationNo(shop, company, staff);
            String vanStoreCode = getVanStoreCode(shop, company, staff);
            // Reuses the original card log's transaction number instead of creating a new one.
            String tranNo = cardLog.getTranNo();
            String transType = "reprint";
            String link = "smartroapp://freepaylink?";
            link += "mode=normal&";                      // 실결제
            link += "trantype=" + transType + "&";              // 거래유형: card(승인), [card_cancel(거래취소), reprint(전표재출력), lastquery(거래조회)]
            link += "amount=" + provalVatPrice + "&";           // 거래금액
            link += "surtax=" + provalTaxPrice + "&";           // 부가세
            link += "totalamount=" + provalPrice + "&";         // 총금액
            link += "businessno=" + registrationNo + "&";        // 사업자번호
            link += "catid=" + vanStoreCode + "&";               // VAN업체 CATID
            link += "tranno=" + tranNo + "&";                    // 거래번호
            // receiptmode=0 asks the app to print the slip. Approval and cancel requests use 1 and
            // print nothing.
            link += "receiptmode=0&";                    // 전표출력: 1(미출력), 0(출력)
            link += "dongletype=" + smartroKindCode(deviceKindCodeEnum) + "&";   // 단말기 유형
            link += "authedno=" + cardLog.getProvalNo() + "&";        // 원거래 승인번호
            link += "autheddate=" + cardLog.getProvalDt() + "&";      // 원거래 승인일자
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.parse(link));
            intent.setPackage("com.smartro.secapps.freepay");
            // The reply also goes through smartroActivityResult under REQUEST_SMARTRO. That method
            // builds a Payment only when the returned tranno equals the stored pending transaction
            // number.
            fragment.startActivityForResult(intent, REQUEST_SMARTRO);
        }
    }

    /**
     * 스마트로 결과 처리
     * @param context Context
     * @param currentOrder 현재 주문 정보
     * @param requestCode requestCode
     * @param resultCode resultCode
     * @param data 결과 Intent
     * @return 결과 정보가 포함된 결제 정보
     */
    public static Payment smartroActivityResult(Context context,
                                                StaffDetailDto staff,
                                                ShopDetailDto shop,
                                                CompanyDetailDto company,
                                                OrderSummaryDto currentOrder,
                                                int requestCode,
                                                int resultCode,
                                                Intent data) {
        // Stays null unless the reply reports success, matches the stored CATID and transaction
        // number, and includes an approval number.
        Payment payment = null;
        try {
            CodeUtils.setPaymentLogs(context, currentOrder.getNo(),
                    "VanUtils.smartroActivityResult Start" +
                            " : requestCode : " + requestCode +
                            " resultCode : " + resultCode);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        PreferenceHelper preferenceHelper = PreferenceHelper.getInstance(context);
        // The transaction number stored when smartroPayment or smartroPaymentCancel launched the
        // app. It is read before any branch clears it.
        String tranNoConfirm = preferenceHelper.getPaymentTranNo();

        // RESULT_CANCELED is handled like RESULT_OK, so the app's resultval decides the outcome in
        // both cases.
        if (resultCode == Activity.RESULT_OK || resultCode == Activity.RESULT_CANCELED) {

            if (requestCode == REQUEST_SMARTRO) {
                try {

                    // "0" means success, as in smartroResult. Every other value goes to the else
                    // branch, which clears the stored state.
                    String resultval = data.getStringExtra("resultval");
                    if ("0".equals(resultval)) {

                        String trantype = data.getStringExtra("trantype");
                        String autheddate = data.getStringExtra("autheddate");
                        String subtran = data.getStringExtra("subtran");      // 거래취소가 거래조회시

                        String vanStoreCode = getVanStoreCode(shop, company, staff);     // VAN업체 CATID
                        // A missing tranno or catid extra makes trim throw a NullPointerException.
                        // The outer catch then clears the stored state, and null is returned.
                        String tranno = data.getStringExtra("tranno").trim();       // 거래번호
                        String catid = data.getStringExtra("catid").trim();         // VAN업체 CATID
                        // 다음 값들은 설정값에 따라 제공되지 않을순 있음
                        String approvalno = data.getStringExtra("approvalno");      // 신용승인번호
                        String approvaldate = data.getStringExtra("approvaldate");      // 신용승인일자
                        String acquirername = data.getStringExtra("acquiername");      // 카드사 명칭
                        String totalamountText = data.getStringExtra("totalamount");     // 총 승인금액
                        // The total comes from the app's totalamount text, not from the stored
                        // price.
                        int totalamount = FormatUtils.string2int(totalamountText);

                        try {
                            CodeUtils.setPaymentLogs(context, currentOrder.getNo(),
                                    "VanUtils.smartroActivityResult Middle : Data" +
                                            " : resultval : " + resultval +
                                            " trantype : " + trantype +
                                            " autheddate : " + autheddate +
                                            " subtran : " + subtran +
                                            " tranno : " + tranno +
                                            " catid : " + catid +
                                            " approvalno : " + approvalno +
                                            " approvaldate : " + approvaldate +
                                            " acquirername : " + acquirername +
                                            " totalamountText : " + totalamountText +
                                            " totalamount : " + totalamount);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        // Accepts the reply only if it belongs to this store's CATID and to the
                        // transaction stored before launch. Otherwise nothing is cleared and null
                        // is returned, so a later call for the same order resumes with a
                        // lastquery.
                        if (catid.equals(vanStoreCode) && tranno.equals(tranNoConfirm)) {
                            if (TextUtils.isEmpty(approvaldate)) {
                                // If the app sent no approval date, the current time in
                                // yyyyMMddHHmmss is used instead.
                                approvaldate = setApprovaldate();
                            }
                            if (TextUtils.isEmpty(approvalno)) {
                                // With no approval number, the stored state is kept on purpose.
                                // When the user presses pay again, smartroPayment sees the same
                                // order pending and sends a lastquery instead of a second
                                // approval.
                                Toast.makeText(context, "승인결과가 정상수신되지 않았습니다. 결제를 다시 누르세요.", Toast.LENGTH_SHORT).show();
                            } else {
                                String cancelDt = autheddate;
                                // A lookup of an approval has no cancel date. For a cancel, or a
                                // lookup with subtran card_cancel, autheddate is kept as the
                                // cancel date.
                                if ("lastquery".equals(trantype) && "card".equals(subtran)) {
                                    // 승인 거래 조회 결과는 취소일자 없음
                                    cancelDt = null;
                                }
                                payment = new Payment();
                                payment.setOrderNo(currentOrder.getNo());
                                payment.setTranNo(tranno);
                                payment.setProvalNo(approvalno);
                                payment.setProvalDt(approvaldate);
                                payment.setProvalCompany(acquirername);
                                payment.setProvalPrice(totalamount);
                                payment.setCancelDt(cancelDt);
                                // A completed transaction clears the number, order, price,
                                // installment and card log, so the next smartroPayment call for
                                // any order starts a new transaction.
                                preferenceHelper.setPaymentTranNo(null);
                                preferenceHelper.setPaymentOrder(null);
                                preferenceHelper.setPaymentPrice(0);
                                preferenceHelper.setPaymentInstallment(0);
                                preferenceHelper.setCardLog(null);

                                try {
                                    CodeUtils.setPaymentLogs(context, currentOrder.getNo(),
                                            "VanUtils.smartroActivityResult End" +
                                                    " : Payment" +
                                                    " : orderNo : " + payment.getOrderNo() +
                                                    " tranNo : " + payment.getTranNo() +
                                                    " provalNo : " + payment.getProvalNo() +
                                                    " provalDt : " + payment.getProvalDt() +
                                                    " provalCompany : " + payment.getProvalCompany() +
                                                    " provalPrice : " + payment.getProvalPrice() +
                                                    " cancelDt : " + payment.getCancelDt());
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }
                    } else {
                        // A non-zero resultval also clears the stored state, so the next request
                        // starts a new transaction instead of a lastquery.
                        preferenceHelper.setPaymentTranNo(null);
                        preferenceHelper.setPaymentOrder(null);
                        preferenceHelper.setPaymentPrice(0);
                        preferenceHelper.setPaymentInstallment(0);
                        preferenceHelper.setCardLog(null);
                        String outmessage = data.getStringExtra("outmessage");
                        if (!TextUtils.isEmpty(outmessage)) {
                            // The message shows the mapped result text and the app's outmessage,
                            // and only when outmessage is not empty. An unknown code gives an
                            // empty first part.
                            Toast.makeText(context, smartroResult(resultval) + " | " + outmessage, Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (Exception e) {
                    // Any exception while reading the reply also clears the stored state and
                    // returns null.
                    preferenceHelper.setPaymentTranNo(null);
                    preferenceHelper.setPaymentOrder(null);
                    preferenceHelper.setPaymentPrice(0);
                    preferenceHelper.setPaymentInstallment(0);
                    preferenceHelper.setCardLog(null);
                    e.printStackTrace();
                }
            }
        } else {
            // Any other result code for this request clears the stored state and shows the app's
            // outmessage if it sent one.
            if (requestCode == REQUEST_SMARTRO) {
                try {
                    preferenceHelper.setPaymentTranNo(null);
                    preferenceHelper.setPaymentOrder(null);
                    preferenceHelper.setPaymentPrice(0);
                    preferenceHelper.setPaymentInstallment(0);
                    preferenceHelper.setCardLog(null);
                    String outmessage = data.getStringExtra("outmessage");
                    if (!TextUtils.isEmpty(outmessage)) {
                        Toast.makeText(context, outmessage, Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return payment;
    }

    /**
     * 스마트로 승인일자 생성
     * @return 스마트로 승인일자
     */
    private static String setApprovaldate() {
        // Makes a new formatter on each call, so the object is never shared between threads. The
        // output is 14 digits, for example "20240102030405" for 03:04:05 on January 2nd.
        SimpleDateFormat TRACE_NO_FORMAT = new SimpleDateFormat("yyyyMMddHHmmss");
        Date currentDate = DateUtils.currentDate(0);
        String approvaldate = TRACE_NO_FORMAT.format(currentDate);
        return approvaldate;
    }

    /**
     * 사업자 등록번호 조회
     * @param shop 매장 상세 정보
     * @param company 업체 정보
     * @param staff 직원 상세 정보
     * @return 사업자 등록번호
     */
    private static String getRegistrationNo(ShopSummaryDto shop, CompanySummaryDto company, StaffSummaryDto staff) {
        // Returns null when both shop and company are null, because getActorType then gives null
        // and no branch matches.
        String registrationNo = null;
        DomainType.ActorType actorTypeEnum = getActorType(shop, company);
        // When a shop is given, its registration number is used even if the staff member or the
        // company has one.
        if (actorTypeEnum == DomainType.ActorType.S) {
            // 기업 서비스 사업자 등록번호
            registrationNo = shop.getRegistrationNo();

        } else if (actorTypeEnum == DomainType.ActorType.C) {
            // 일반 서비스 사업자 등록번호
            registrationNo = staff != null && !TextUtils.isEmpty(staff.getRegistrationNo()) ?
                    staff.getRegistrationNo() : company.getRegistrationNo();
        }
        return registrationNo;
    }

    /**
     * VAN 매장 고유번호 조회
     * @param shop 매장 상세 정보
     * @param company 업체 정보
     * @param staff 직원 상세 정보
     * @return VAN 매장 고유번호
     */
    private static String getVanStoreCode(ShopSummaryDto shop, CompanySummaryDto company, StaffSummaryDto staff) {
        // Chooses the CATID by the same rules and fallbacks as getRegistrationNo.
        // smartroActivityResult compares this value with the catid returned by the app.
        String vanStoreCode = null;
        DomainType.ActorType actorTypeEnum = getActorType(shop, company);
        if (actorTypeEnum == DomainType.ActorType.S) {
            // 기업 서비스 VAN 매장 고유번호
            vanStoreCode = shop.getVanStoreCode();

        } else if (actorTypeEnum == DomainType.ActorType.C) {
            // 일반 서비스 VAN 매장 고유번호
            vanStoreCode = staff != null && !TextUtils.isEmpty(staff.getVanStoreCode()) ?
                    staff.getVanStoreCode() : company.getVanStoreCode();
        }
        return vanStoreCode;
    }

    /**
     * 서비스 유형 조회
     * @param shop 매장 정보
     * @param company 업체 정보
     * @return 서비스 유형
     */
    private static DomainType.ActorType getActorType(ShopSummaryDto shop, CompanySummaryDto company) {
        // A non-null shop always gives S, even when a company is also given. C is returned only
        // for a company without a shop, and null when both are null.
        return shop != null ? DomainType.ActorType.S : company != null ? DomainType.ActorType.C : null;
    }
}
