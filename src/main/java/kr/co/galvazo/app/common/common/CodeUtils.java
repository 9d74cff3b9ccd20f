/*
 * Static helpers that turn domain codes, partner strings and bank codes into localized display
 * text from string resources, format numbers, distances and addresses for display, check phone
 * number patterns, and translate between wire codes and DomainType enums. Most lookups are chained
 * equality tests. When nothing matches they fall back to an empty string or to null, so an unknown
 * code never throws; the switch-based store status label is the exception, since it throws on
 * null. The label arrays built for pickers are read back by matching converters, so each array and
 * its converter must walk the same resources in the same order. Payment logs live as one list in
 * PreferenceHelper, and each log method loads that list, edits it in memory and writes the whole
 * list back.
 */
package kr.co.galvazo.app.common.common;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kr.co.galvazo.app.common.R;
import kr.co.galvazo.app.common.common.utils.DateUtils;
import kr.co.galvazo.app.common.common.utils.FormatUtils;
import kr.co.galvazo.app.common.common.utils.UiUtils;
import kr.co.galvazo.app.common.domain.DomainType;
import kr.co.galvazo.app.common.domain.DomainType.AmountTypeCode;
import kr.co.galvazo.app.common.domain.DomainType.AppCode;
import kr.co.galvazo.app.common.domain.DomainType.AssignTypeCode;
import kr.co.galvazo.app.common.domain.DomainType.CNTKakaoMenuStatus;
import kr.co.galvazo.app.common.domain.DomainType.CNTKakaoStoreStatus;
import kr.co.galvazo.app.common.domain.DomainType.CompanyKind;
import kr.co.galvazo.app.common.domain.DomainType.CompleteStatusCode;
import kr.co.galvazo.app.common.domain.DomainType.DelayReasonCode;
import kr.co.galvazo.app.common.domain.DomainType.FeeTypeCode;
import kr.co.galvazo.app.common.domain.DomainType.FeeUnit;
import kr.co.galvazo.app.common.domain.DomainType.KindCode;
import kr.co.galvazo.app.common.domain.DomainType.ManageType;
import kr.co.galvazo.app.common.domain.DomainType.OrderLayoutCode;
import kr.co.galvazo.app.common.domain.DomainType.PaymentCode;
import kr.co.galvazo.app.common.domain.DomainType.ProcessStatusCode;
import kr.co.galvazo.app.common.domain.DomainType.RelayCompanyCode;
import kr.co.galvazo.app.common.domain.DomainType.Role;
import kr.co.galvazo.app.common.model.dto.CardLogDto;
import kr.co.galvazo.app.common.model.dto.JusoCompanyDto;
import kr.co.galvazo.app.common.model.dto.JusoCompanyRegionDto;
import kr.co.galvazo.app.common.model.dto.OrderSummaryDto;
import kr.co.galvazo.app.common.service.base.PaymentLocalLog;

/**
 * 코드 관련 유틸
 */
public class CodeUtils {
    /**
     * Copies text to the system clipboard as plain text under the fixed label "label", replacing
     * the current clip, then confirms with a short toast; Toast needs a thread with a Looper,
     * normally the main thread.
     */
    public static void setClipBoardCopy(Context context, String text) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(context.CLIPBOARD_SERVICE);
        // ClipData.newPlainText keeps only the characters of the text, so any styling on the
        // source is not copied.
        ClipData clipData = ClipData.newPlainText("label", text);
        clipboardManager.setPrimaryClip(clipData);
        Toast.makeText(context, "클립보드에 복사하였습니다.", Toast.LENGTH_SHORT).show();
    }

    /**
     * Formats with grouping commas and no fraction digits; DecimalFormat rounds half-even by
     * default, so 1234567.6 gives "1,234,568", 2.5 gives "2" and 3.5 gives "4".
     */
    public static String addComma(double cost) {
        // Building the formatter per call keeps the method free of shared state, since
        // DecimalFormat instances are not thread-safe.
        DecimalFormat formatter = new DecimalFormat("#,##0");
        return formatter.format(cost);
    }

    /**
     * @param price
     * @return 가격 보기(원을 붙여서 표현)
     */
    public static String price(double price) {
        // Reuses addComma, so the fraction is rounded away: 15000.4 becomes "15,000 원".
        return addComma(price) + " 원";
    }

    /**
     * @param amount
     * @return 갯수를 보기(건을 붙여서 표현)
     */
    public static String caseOfNumber(double amount) {
        // Same rounding as addComma: 1200 gives "1,200 건" and 0.4 gives "0 건".
        return addComma(amount) + " 건";
    }

    /**
     * @param percent 0.xx형식으로 넣어야 한다.
     * @return 퍼센트(%를 붙여서 표현)
     */
    public static String percent(double percent) {
        // Multiplies by 100 and appends the plain double text with no rounding or grouping, so 0.5
        // gives "50.0 %" and 0.25 gives "25.0 %".
        return (double) (percent * 100) + " %";
    }

    /**
     * @param feeUnit
     * @param fee
     * @return 원비용을 표시
     */
    public static String fee(FeeUnit feeUnit, double fee) {
        // FeeUnit.F shows the fee as a price; every other unit, including null, casts the fee to
        // long, which truncates, so 3.7 shows "3%". Here the value is already a whole percent,
        // unlike feeUnit2String.
        return feeUnit == FeeUnit.F ? price(fee) : String.format("%d%%", (long) fee);
    }

    /**
     * @param feeUnit
     * @param fee
     * @return 수수료 문자열 반환
     */
    public static String feeUnit2String(FeeUnit feeUnit, double fee) {
        // Non-F units go through percent, which multiplies by 100, so the fee must be a fraction
        // here: 0.03 gives "3.0 %", while fee() would show "0%" for the same value.
        return feeUnit == FeeUnit.F ? price(fee) : percent(fee);
    }

    public static String distance(double distance) {
        // Only values strictly above 1000 switch to kilometres, so exactly 1000 still prints
        // "1,000 m".
        if (distance > 1000) {
            // Km
            DecimalFormat formatter = new DecimalFormat("#,##0.000");
            // 12345.6789 becomes 12.3456789 and prints "12.346 km"; 1500 prints "1.500 km" because
            // the pattern always keeps three decimals.
            return formatter.format(distance / 1000) + " km";
        } else {
            // m
            DecimalFormat formatter = new DecimalFormat("#,##0");
            // Metres are rounded to whole numbers, so 999.6 prints "1,000 m" even though it took
            // this branch.
            return formatter.format(distance) + " m";
        }
    }

    /**
     * @param context
     * @param companyKind
     * @return 거래처 종류를 반환
     */
    public static CharSequence getCompanyKind(Context context, CompanyKind companyKind) {
        // Each known kind picks its own resource through getText, which can keep resource styling;
        // null or any other kind gives an empty string instead of an exception.
        return companyKind == CompanyKind.H ? context.getText(R.string.company_kind_h) :
                companyKind == CompanyKind.Q ? context.getText(R.string.company_kind_q) :
                        companyKind == CompanyKind.B ? context.getText(R.string.company_kind_b) :
                                companyKind == CompanyKind.A ? context.getText(R.string.company_kind_a) : "";
    }

    /**
     * Only MANAGER and DELIVER have labels; other roles and null yield an empty string, which the
     * collection overload uses to skip them.
     */
    public static CharSequence getStaffRole(Context context, Role role) {
        return role == Role.MANAGER ? context.getText(R.string.staff_role_m) :
                role == Role.DELIVER ? context.getText(R.string.staff_role_d) : "";
    }

    /**
     * Collects the label of each role, drops roles that have no label, and joins the rest with a
     * bare comma. An empty collection, or one with no labelled roles, gives an empty string. The
     * collection itself must not be null.
     */
    public static CharSequence getStaffRole(Context context, Collection<Role> role) {
        List<CharSequence> sl = new ArrayList<>();
        for (Role r : role) {
            // Delegates to the single-role overload so both versions always agree on which roles
            // have labels.
            CharSequence s = getStaffRole(context, r);
            if (!TextUtils.isEmpty(s)) {
                sl.add(s);
            }
        }
        return TextUtils.join(",", sl);
    }

    /**
     * D, C and A have labels; any other value or null returns an empty string.
     */
    public static CharSequence getShopManageType(Context context, ManageType manageType) {
        return manageType == ManageType.D ? context.getText(R.string.shop_manage_type_d) :
                manageType == ManageType.C ? context.getText(R.string.shop_manage_type_c) :
                        manageType == ManageType.A ? context.getText(R.string.shop_manage_type_a) : "";
    }

    /**
     * @param context
     * @param kindCode(F:Food, 음식, Q:Quick, 퀵, J:Quick Food, 퀵푸드)
     * @return
     * @brief 오더 종류(음식, 퀵, 퀵푸드)
     */
    public static CharSequence getOrderKind(Context context, KindCode kindCode) {
        // Null or an unlisted kind returns an empty string, so the result can be set on a view
        // without a null check.
        return kindCode == KindCode.F ? context.getText(R.string.order_kind_f) :
                kindCode == KindCode.Q ? context.getText(R.string.order_kind_q) :
                        kindCode == KindCode.J ? context.getText(R.string.order_kind_j) : "";
    }

    /**
     * @param context
     * @param partnerCode(GALVAZO, 직콜, GEOTECH, 지오텍, METACITY, 메타시티)
     * @return
     * @brief partner
     */
    public static CharSequence getOrderPartner(Context context, String partnerCode) {
        // Each literal sits on the left of equals, so a null partnerCode falls through every test
        // to the empty string; matching is exact and case-sensitive. getPartnerCodeArray and
        // convertPartnerCode reuse these order_partner resources for the partners they list.
        return "GALVAZO".equals(partnerCode) ? context.getText(R.string.order_partner_galvazo) :
                "GEOTECH".equals(partnerCode) ? context.getText(R.string.order_partner_geotech) :
                        "METACITY".equals(partnerCode) ? context.getText(R.string.order_partner_metacity) :
                                "SMATRO".equals(partnerCode) ? context.getText(R.string.order_partner_smatro) :
                                        "AIRPOS".equals(partnerCode) ? context.getText(R.string.order_partner_airpos) :
                                                "BANANAPOS".equals(partnerCode) ? context.getText(R.string.order_partner_bananapos) :
                                                        "CJPLUS".equals(partnerCode) ? context.getText(R.string.order_partner_cjplus) :
                                                                "ANYJOIN".equals(partnerCode) ? context.getText(R.string.order_partner_anyjoin) :
                                                                        "FOODTECH".equals(partnerCode) ? context.getText(R.string.order_partner_foodtech) :
                                                                                "SKYCNS".equals(partnerCode) ? context.getText(R.string.order_partner_skycns) :
                                                                                        "WIEZON".equals(partnerCode) ? context.getText(R.string.order_partner_wiezon) :
                                                                                                "SPC".equals(partnerCode) ? context.getText(R.string.order_partner_spc) :
                                                                                                        "BAEMINRIDE".equals(partnerCode) ? context.getText(R.string.order_partner_baeminride) :
                                                                                                                "KIDARI".equals(partnerCode) ? context.getText(R.string.order_partner_kidari) :
                                                                                                                        "ANYCOOKDAY".equals(partnerCode) ? context.getText(R.string.order_partner_anycookday) : "";
    }

    /**
     * @param context
     * @param appCode(BAEMIN, 배민, DDINGDONG, 땡겨요, YOGIYO, 요기요)
     * @return
     * @brief 앱 종류(배민, 땡겨요, 요기요)
     */
    public static CharSequence getOrderApp(Context context, AppCode appCode) {
        // Only the three listed apps have labels; null or any other app code gives an empty
        // string.
        return appCode == AppCode.BAEMIN ? context.getText(R.string.order_app_b) :
                appCode == AppCode.DDINGDONG ? context.getText(R.string.order_app_d) :
                        appCode == AppCode.YOGIYO ? context.getText(R.string.order_app_y) : "";
    }

    /**
     * @param context
     * @param paymentCode(C:Cash, 현금, T:Card, 카드, A:ALL, N:현금/카드선택)
     * @return
     * @brief 결제 종류
     */
    public static Spanned getOrderPayment(Context context, PaymentCode paymentCode) {
        // Starting from an empty string means null or an unlisted code hands UiUtils.fromHtml an
        // empty string rather than null.
        String sp = "";
        if (paymentCode == PaymentCode.C) {
            // getString returns plain text, and the single conversion below turns whichever branch
            // was taken into the Spanned result.
            sp = context.getString(R.string.order_payment_c);
        } else if (paymentCode == PaymentCode.T) {
            sp = context.getString(R.string.order_payment_t);
        } else if (paymentCode == PaymentCode.A) {
            sp = context.getString(R.string.order_payment_a);
        } else if (paymentCode == PaymentCode.N) {
            sp = context.getString(R.string.order_payment_n);
        }
        Spanned span = UiUtils.fromHtml(sp);
        return span;
    }

    /**
     * Joins the short payment names from the _name resources with a bare comma and skips codes
     * that have no name. Example: [C, T] gives the C name, a comma, then the T name, with no
     * leading or trailing comma.
     */
    public static Spanned getOrderPayment(Context context, Collection<PaymentCode> paymentCodes) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (PaymentCode paymentCode : paymentCodes) {
            CharSequence s = getOrderPaymentName(context, paymentCode);
            if (!TextUtils.isEmpty(s)) {
                // The comma is added only before the second and later names, so skipped codes
                // never leave an empty slot between commas.
                if (builder.length() > 0) {
                    builder.append(",");
                }
                builder.append(s);
            }
        }
        // The builder itself is returned as the Spanned; an empty collection, or one where no code
        // has a name, gives an empty builder.
        return builder;
    }

    /**
     * Returns plain getString text; null or an unlisted code gives an empty string, which makes
     * the collection overload skip it.
     */
    public static CharSequence getOrderPaymentName(Context context, PaymentCode paymentCode) {
        return paymentCode == PaymentCode.A ? context.getString(R.string.order_payment_a_name) :
                paymentCode == PaymentCode.C ? context.getString(R.string.order_payment_c_name) :
                        paymentCode == PaymentCode.T ? context.getString(R.string.order_payment_t_name) :
                                paymentCode == PaymentCode.N ? context.getString(R.string.order_payment_n_name) : "";
    }

    /**
     * @param context
     * @param feeTypeCode(S:Supply Value, 공급 가액, F:Fixed Value, 고정 가액, P:Percent, 퍼센트)
     * @return
     * @brief 가액 종류(공급 가액, 고정 가액, 퍼센트)
     */
    public static CharSequence getOrderFeeType(Context context, FeeTypeCode feeTypeCode) {
        // S, F and P have labels; null or any other value returns an empty string.
        return feeTypeCode == FeeTypeCode.S ? context.getText(R.string.order_fee_type_s) :
                feeTypeCode == FeeTypeCode.F ? context.getText(R.string.order_fee_type_f) :
                        feeTypeCode == FeeTypeCode.P ? context.getText(R.string.order_fee_type_p) : "";
    }

    /**
     * @param context
     * @param amountTypeCode(P:Picked up delivery, 픽업 배달, D:Delivery Charge, 배달 비용)
     * @return
     * @brief 금액 종류(픽업 배달, 배달 비용)
     */
    public static CharSequence getOrderAmountType(Context context, AmountTypeCode amountTypeCode) {
        // Only P and D have labels; anything else, including null, returns an empty string.
        return amountTypeCode == AmountTypeCode.P ? context.getText(R.string.order_amount_type_p) :
                amountTypeCode == AmountTypeCode.D ? context.getText(R.string.order_amount_type_d) : "";
    }

    /**
     * @param context
     * @param assignTypeCode(C:Call, 콜, D:Direct, 직접, A:ALL)
     * @return
     * @brief 배지 종류(콜, 직접, ALL)
     */
    public static CharSequence getOrderAssignType(Context context, AssignTypeCode assignTypeCode) {
        // C, D and A map to the order_assing_type resources; null or another value gives an empty
        // string.
        return assignTypeCode == AssignTypeCode.C ? context.getText(R.string.order_assing_type_c) :
                assignTypeCode == AssignTypeCode.D ? context.getText(R.string.order_assing_type_d) :
                        assignTypeCode == AssignTypeCode.A ? context.getText(R.string.order_assing_type_a) : "";
    }

    /**
     * @param context
     * @param completeStatusCode(P:Progress, 배달중, Y:Completed, 배달 완료, N:Cancel Order, 주문 취소)
     * @return
     * @brief 완료 상태(배달중, 완료, 주문 취소)
     */
    public static CharSequence getOrderCompleteStatus(Context context, CompleteStatusCode completeStatusCode) {
        // P, Y and N each have a label; null or any other status returns an empty string.
        return completeStatusCode == CompleteStatusCode.P ? context.getText(R.string.order_complete_status_p) :
                completeStatusCode == CompleteStatusCode.Y ? context.getText(R.string.order_complete_status_y) :
                        completeStatusCode == CompleteStatusCode.N ? context.getText(R.string.order_complete_status_n) : "";
    }

    /**
     * @param context
     * @param processStatusCode(SO:Search Order, 오더 찾기, CO:Call Offer, 콜 제안, DO:Cancel Offer, 콜 취소, DA:Duplicate Accept, 중복 배차, DT:Delivery Take, 배차(직접), DR:Delivery Reject, 배달 거부, CC:Call Complete, 배달 완료(직콜), CR:Call Reject, 콜 거절, SR:Stop Reject, 중단 받아들이기, CE:Call Error, 콜 오류, SE:Stop Error, 중단 오류, DC:Delivery Cancel, 배달 취소(직접), DB:Cancel Before Offer, 콜 제안 전 배달 취소(지역내), DP:Cancel Over Offer, 조회 시간 초과(지역내), DD:Cancel Distance, 거리 멀어서 취소(지역내), SB:Completed, 배달 완료(지역내))
     * @return
     */
    public static CharSequence getOrderProcessStatus(Context context, ProcessStatusCode processStatusCode) {
        // A chain of identity checks over sixteen codes, each matching at most one branch, so the
        // order of the branches does not change the result. Null or any code not in the chain
        // returns an empty string.
        return processStatusCode == ProcessStatusCode.SO ? context.getText(R.string.order_process_status_so) :
                processStatusCode == ProcessStatusCode.CO ? context.getText(R.string.order_process_status_co) :
                        processStatusCode == ProcessStatusCode.DO ? context.getText(R.string.order_process_status_do) :
                                processStatusCode == ProcessStatusCode.DA ? context.getText(R.string.order_process_status_da) :
                                        processStatusCode == ProcessStatusCode.DT ? context.getText(R.string.order_process_status_dt) :
                                                processStatusCode == ProcessStatusCode.DR ? context.getText(R.string.order_process_status_dr) :
                                                        processStatusCode == ProcessStatusCode.CC ? context.getText(R.string.order_process_status_cc) :
                                                                processStatusCode == ProcessStatusCode.CR ? context.getText(R.string.order_process_status_cr) :
                                                                        processStatusCode == ProcessStatusCode.SR ? context.getText(R.string.order_process_status_sr) :
                                                                                processStatusCode == ProcessStatusCode.CE ? context.getText(R.string.order_process_status_ce) :
                                                                                        processStatusCode == ProcessStatusCode.SE ? context.getText(R.string.order_process_status_se) :
                                                                                                processStatusCode == ProcessStatusCode.DC ? context.getText(R.string.order_process_status_dc) :
                                                                                                        processStatusCode == ProcessStatusCode.DB ? context.getText(R.string.order_process_status_db) :
                                                                                                                processStatusCode == ProcessStatusCode.DP ? context.getText(R.string.order_process_status_dp) :
                                                                                                                        processStatusCode == ProcessStatusCode.DD ? context.getText(R.string.order_process_status_dd) :
                                                                                                                                processStatusCode == ProcessStatusCode.SB ? context.getText(R.string.order_process_status_sb) : "";
    }

    /**
     * @param context
     * @param orderLayoutCode(Company, 거래처, TopButton, 상단 버튼, Delivery, 배송 정보, MiddleButton, 중단 버튼, OrderInfo, 주문 정보, Card, 카드, Pickup, 상차정보, Item, 준비물)
     * @return
     * @brief 주문활동 레이아웃 종류
     */
    public static CharSequence getOrderLayoutCode(Context context, OrderLayoutCode orderLayoutCode) {
        // Eight layout codes have labels; null or any other code returns an empty string.
        return orderLayoutCode == OrderLayoutCode.Company ? context.getText(R.string.order_layout_code_company) :
                orderLayoutCode == OrderLayoutCode.TopButton ? context.getText(R.string.order_layout_code_top_button) :
                        orderLayoutCode == OrderLayoutCode.Delivery ? context.getText(R.string.order_layout_code_delivery) :
                                orderLayoutCode == OrderLayoutCode.MiddleButton ? context.getText(R.string.order_layout_code_middle_button) :
                                        orderLayoutCode == OrderLayoutCode.OrderInfo ? context.getText(R.string.order_layout_code_order_info) :
                                                orderLayoutCode == OrderLayoutCode.Card ? context.getText(R.string.order_layout_code_card) :
                                                        orderLayoutCode == OrderLayoutCode.Pickup ? context.getText(R.string.order_layout_code_pickup) :
                                                                orderLayoutCode == OrderLayoutCode.Item ? context.getText(R.string.order_layout_code_item) : "";
    }

    /**
     * Picks the first non-empty of three sources: the pickup name, then a short address from the
     * address, bunji and detail, then the address with street and building. The second fallback
     * runs only when getShortAddress returned an empty string, meaning the last word of the
     * address, bunji and detail were all empty. The order must not be null.
     */
    public static String getOrderPickupName(OrderSummaryDto order) {
        String text = order.getPickupName();
        // TextUtils.isEmpty treats null and "" alike, so a missing name also falls through.
        if (TextUtils.isEmpty(text)) {
            // Example: address "A B C", bunji "12" and an empty detail give "C 12".
            text = getShortAddress(order.getPickupAddress(), order.getPickupAddressBunji(), order.getPickupAddressDetail()).toString();
        }
        if (TextUtils.isEmpty(text)) {
            // Street and building take the place of bunji and detail here; if those are empty too,
            // the result is an empty string, never null.
            text = getShortAddress(order.getPickupAddress(), order.getPickupAddressStreet(), order.getPickupAddressBuilding()).toString();
        }
        return text;
    }

    /**
     * Mirrors getOrderPickupName with the delivery fields and the same three-step order of name,
     * bunji address and street address; keep the two methods in step when changing either.
     */
    public static String getOrderDeliveryName(OrderSummaryDto order) {
        String text = order.getDeliveryName();
        if (TextUtils.isEmpty(text)) {
            text = getShortAddress(order.getDeliveryAddress(), order.getDeliveryAddressBunji(), order.getDeliveryAddressDetail()).toString();
        }
        if (TextUtils.isEmpty(text)) {
            text = getShortAddress(order.getDeliveryAddress(), order.getDeliveryAddressStreet(), order.getDeliveryAddressBuilding()).toString();
        }
        return text;
    }

    /**
     * Builds a compact address from only the last space-separated word of the address, plus bunji
     * and detail. Each null part becomes an empty string first, so the result is never null.
     */
    public static CharSequence getShortAddress(String address, String bunji, String detail) {
        if (address == null) address = "";
        if (bunji == null) bunji = "";
        if (detail == null) detail = "";

        // lastIndexOf returns -1 when there is no space, and the pos > 0 test also keeps the whole
        // string when the only space is at index 0; a trailing space makes the last word empty.
        int pos = address.lastIndexOf(' ');
        // Example: "A B C", "12", "3" gives "C 12 3". Only the ends are trimmed, so an empty
        // middle part leaves a double space inside: "A B C", "", "3" gives "C  3".
        String c = String.format("%s %s %s", pos > 0 ? address.substring(pos + 1) : address, bunji, detail);
        return c.trim();
    }
    /**
     * Starts from getShortAddress. When street or building is non-empty, it prefixes "(street
     * building) " and parses the whole string with Html.fromHtml, so markup characters in any part
     * are interpreted, not shown as text.
     */
    public static CharSequence getNewShortAddress(String address, String bunji, String detail, String street, String building) {
        CharSequence text = CodeUtils.getShortAddress(address, bunji, detail);
        String strBuild = street + " " + building;
        if (!TextUtils.isEmpty(street) || ! TextUtils.isEmpty(building))  //거리명, 빌딩명이 있을경우
            text = Html.fromHtml(String.format("(%s) %s", strBuild, text));
        return text;
    }
    /**
     * Unlike getNewShortAddress, this keeps the full address and maps every null part to an empty
     * string before formatting; the address part and the street part are each trimmed. Example: "A
     * B C", "12", null, "S", null gives "(S) A B C 12".
     */
    public static CharSequence getFullAddress(String address, String bunji, String detail, String street, String building) {
        CharSequence text = String.format("%s %s %s", address == null ? "" : address, bunji == null ? "" : bunji, detail == null ? "" : detail).trim();
        String strBuild = String.format("%s %s", street == null ? "" : street, building == null ? "" : building).trim();
        if (!TextUtils.isEmpty(street) || !TextUtils.isEmpty(building))
            text = Html.fromHtml(String.format("(%s) %s", strBuild, text));
        // With no street and no building, the plain trimmed String is returned instead of a
        // Spanned.
        return text;
    }

    /**
     * Checks a digits-only number: a known area or service prefix, then 3 or 4 digits, then 4
     * digits. Hyphens or spaces make it fail, and null or empty gives false.
     */
    public static boolean isTelPattern(String tel){
        if(TextUtils.isEmpty(tel)) return false;

        String pingTel = "(01[0136789]|02|03[123]|04[1234]|05[012345]|06[1234]|070|0130|050[2345678])(\\d{3,4})(\\d{4})"; // 전화번호
        // String.matches needs the whole string to match, so "0212345678" (02, 1234, 5678) is
        // true, while "02-1234-5678" or a number with extra digits is false.
        return tel.matches(pingTel);

    }

    /**
     * Narrower than isTelPattern: only the 010, 011, 016, 017, 018 and 019 prefixes pass, so
     * "01012345678" is true and a 02 number is false; null or empty gives false.
     */
    public static boolean isPhonePatter(String hp){
        if(TextUtils.isEmpty(hp)) return false;

        String pingTel = "(01[016789])(\\d{3,4})(\\d{4})"; // 휴대폰번호
        return hp.matches(pingTel);

    }

    /**
     * @param address
     * @return 약어 동이름을 리턴한다.
     * @brief 약어 동이름 변환
     * @ex 서울특별시 금천구 가산동 -> 가산동
     */
    public static CharSequence getShortDong(String address) {
        // Null and "" both become "", so the result is never null.
        if (TextUtils.isEmpty(address)) address = "";

        int pos = address.lastIndexOf(' ');
        // Keeps the text after the last space. With no space, or a space only at index 0, the
        // whole address is returned; a trailing space gives an empty string.
        return pos > 0 ? address.substring(pos + 1) : address;
    }

    /**
     * 정렬 - 지역명
     */
    public static Comparator<JusoCompanyRegionDto> jusoRegionSorter = new Comparator<JusoCompanyRegionDto>() {
        // Gives each entry one key, its li name when non-empty or else its emd name, and orders by
        // those keys; the four branches below are the four cases of which side has a li name.
        @Override
        public int compare(JusoCompanyRegionDto c1, JusoCompanyRegionDto c2) {
            boolean e1 = TextUtils.isEmpty(c1.getLiNm());
            boolean e2 = TextUtils.isEmpty(c2.getLiNm());
            // Example: c1 with an empty li name and emd "K", against c2 with li "J", compares "K"
            // with "J" and puts c2 first. String.compareTo orders by UTF-16 code unit without
            // locale collation, and the emd name must be non-null wherever the li name is empty.
            return e1 && e2 ? c1.getEmdNm().compareTo(c2.getEmdNm()) : (e1 && !e2) ? c1.getEmdNm().compareTo(c2.getLiNm()) : (!e1 && e2) ? c1.getLiNm().compareTo(c2.getEmdNm()) : c1.getLiNm().compareTo(c2.getLiNm());
        }
    };

    /**
     * 정렬 - 거래처명
     */
    public static Comparator<JusoCompanyDto> jusoDetailSorter = new Comparator<JusoCompanyDto>() {
        // Sorts companies by detail with String.compareTo, which is case-sensitive and ordered by
        // code unit; both details must be non-null.
        @Override
        public int compare(JusoCompanyDto c1, JusoCompanyDto c2) {
            return c1.getDetail().compareTo(c2.getDetail());
        }
    };

    /**
     * 카드 취소 가능 여부 확인 (승인 후 24시간 이내)
     */
    public static boolean canCardCancel(CardLogDto cardLog){
        // A non-empty cancel timestamp returns false before any date parsing, so an unparseable
        // approval time does not matter for cancelled cards.
        if(!TextUtils.isEmpty(cardLog.getCancelDt())) return false; // 카드가 이미 취소된 경우

        // The approval time string must be in the 14-character yyyyMMddHHmmss form that
        // FormatUtils.string2date is given here.
        Date dtProvalDate = FormatUtils.string2date(cardLog.getProvalDt(), "yyyyMMddHHmmss"); // 승인일시
        // DateUtils.diff compares the approval time with the current time from
        // DateUtils.currentDate(0).
        long minus = DateUtils.diff(dtProvalDate, DateUtils.currentDate(0));
        // 24 * 60 * 60 * 1000 is 86,400,000 ms, one day, well inside int range. The bound is
        // inclusive, so a difference of exactly one day still counts as cancellable.
        return minus <= 24 * 60 * 60 * 1000;
    }

    /**
     * Recognises the single code "020" only; empty, null or any other code gives an empty string.
     */
    public static CharSequence getVbankName(Context context, String code) {
        return TextUtils.isEmpty(code) ? "" :
                "020".equals(code) ? context.getText(R.string.bank_020) : "";
    }

    /**
     * Looks up a bank label by its code string. Codes are compared as exact strings, so "20" does
     * not match "020". Empty, null or unlisted codes give an empty string.
     */
    public static CharSequence getBankName(Context context, String code) {
        return TextUtils.isEmpty(code) ? "" :
                "020".equals(code) ? context.getText(R.string.bank_020) :
                        "002".equals(code) ? context.getText(R.string.bank_002) :
                                "003".equals(code) ? context.getText(R.string.bank_003) :
                                        "004".equals(code) ? context.getText(R.string.bank_004) :
                                                "005".equals(code) ? context.getText(R.string.bank_005) :
                                                        "007".equals(code) ? context.getText(R.string.bank_007) :
                                                                "008".equals(code) ? context.getText(R.string.bank_008) :
                                                                        "011".equals(code) ? context.getText(R.string.bank_011) :
                                                                                "012".equals(code) ? context.getText(R.string.bank_012) :
                                                                                        "023".equals(code) ? context.getText(R.string.bank_023) :
                                                                                                "027".equals(code) ? context.getText(R.string.bank_027) :
                                                                                                        "031".equals(code) ? context.getText(R.string.bank_031) :
                                                                                                                "032".equals(code) ? context.getText(R.string.bank_032) :
                                                                                                                        "034".equals(code) ? context.getText(R.string.bank_034) :
                                                                                                                                "035".equals(code) ? context.getText(R.string.bank_035) :
                                                                                                                                        "037".equals(code) ? context.getText(R.string.bank_037) :
                                                                                                                                                "039".equals(code) ? context.getText(R.string.bank_039) :
                                                                                                                                                        "045".equals(code) ? context.getText(R.string.bank_045) :
                                                                                                                                                                "048".equals(code) ? context.getText(R.string.bank_048) :
                                                                                                                                                                        "050".equals(code) ? context.getText(R.string.bank_050) :
                                                                                                                                                                                "051".equals(code) ? context.getText(R.string.bank_051) :
                                                                                                                                                                                        "054".equals(code) ? context.getText(R.string.bank_054) :
                                                                                                                                                                                                "055".equals(code) ? context.getText(R.string.bank_055) :
                                                                                                                                                                                                        "056".equals(code) ? context.getText(R.string.bank_056) :
                                                                                                                                                                                                                "057".equals(code) ? context.getText(R.string.bank_057) :
                                                                                                                                                                                                                        "058".equals(code) ? context.getText(R.string.bank_058) :
                                                                                                                                                                                                                                "059".equals(code) ? context.getText(R.string.bank_059) :
                                                                                                                                                                                                                                        "060".equals(code) ? context.getText(R.string.bank_060) :
                                                                                                                                                                                                                                                "071".equals(code) ? context.getText(R.string.bank_071) :
                                                                                                                                                                                                                                                        "076".equals(code) ? context.getText(R.string.bank_076) :
                                                                                                                                                                                                                                                                "077".equals(code) ? context.getText(R.string.bank_077) :
                                                                                                                                                                                                                                                                        "081".equals(code) ? context.getText(R.string.bank_081) :
                                                                                                                                                                                                                                                                                "088".equals(code) ? context.getText(R.string.bank_088) :
                                                                                                                                                                                                                                                                                        "090".equals(code) ? context.getText(R.string.bank_090) : "";
    }

    public static CharSequence getRelayComapnyName(Context context, RelayCompanyCode code) {
        // Null is tested first and returns an empty string; only KA and BG have labels.
        return code == null ? "" :
                code == RelayCompanyCode.KA ? context.getText(R.string.relay_company_status_KA) :
                        code == RelayCompanyCode.BG ? context.getText(R.string.relay_company_status_BG) : "";
    }

    /**
     * Returns a plain String from getString for five store states, and an empty string for the
     * rest.
     */
    public static String getCNTKakaoStoreStatus(Context context, CNTKakaoStoreStatus code) {
        String status = "";
        // Switching on an enum reads its ordinal, so a null code throws NullPointerException here,
        // unlike the ternary lookups. ENDED, or any other state without a case, leaves the empty
        // string.
        switch(code){
            case WAITING:
                status = context.getString(R.string.cnt_kakao_store_status_waiting);
                break;
            case PRE_OPEN:
                status = context.getString(R.string.cnt_kakao_store_status_pre_open);
                break;
            case OPEN:
                status = context.getString(R.string.cnt_kakao_store_status_open);
                break;
            case PAUSED:
                status = context.getString(R.string.cnt_kakao_store_status_paused);
                break;
            case CLOSED:
                status = context.getString(R.string.cnt_kakao_store_status_closed);
                break;
        }
        return status;
    }

    public static String getCNTKakaoMenuStatus(Context context, CNTKakaoMenuStatus code) {
        // SALE, SOLDOUT and NOSALE have labels; null or any other value gives an empty string.
        return code == CNTKakaoMenuStatus.SALE ? context.getString(R.string.cnt_kakao_menu_status_sale):
                code == CNTKakaoMenuStatus.SOLDOUT ? context.getString(R.string.cnt_kakao_menu_status_sold_out) :
                        code == CNTKakaoMenuStatus.NOSALE ? context.getString(R.string.cnt_kakao_menu_status_no_sale) : "";
    }

    /**
     * Maps the one-letter codes A to F to store states; D is the only code for ENDED. Empty, null
     * or unknown letters return null, so callers must check before using the result.
     */
    public static CNTKakaoStoreStatus convertCNTKakaoStoreStatus(String code) {
        CNTKakaoStoreStatus cntKakaoStoreStatus = null;
        if(!TextUtils.isEmpty(code)){
            // A String switch matches by equals, so matching is exact and case-sensitive; the
            // isEmpty guard above keeps null out of the switch, where it would throw.
            switch (code) {
                case "A":
                    cntKakaoStoreStatus = CNTKakaoStoreStatus.WAITING;
                    break;
                case "B":
                    cntKakaoStoreStatus = CNTKakaoStoreStatus.PRE_OPEN;
                    break;
                case "C":
                    cntKakaoStoreStatus = CNTKakaoStoreStatus.OPEN;
                    break;
                case "D":
                    cntKakaoStoreStatus = CNTKakaoStoreStatus.ENDED;
                    break;
                case "E":
                    cntKakaoStoreStatus = CNTKakaoStoreStatus.PAUSED;
                    break;
                case "F":
                    cntKakaoStoreStatus = CNTKakaoStoreStatus.CLOSED;
                    break;
            }
        }
        return cntKakaoStoreStatus;
    }

    /**
     * Maps A, B and C to SALE, SOLDOUT and NOSALE; anything else, including null or empty, returns
     * null.
     */
    public static CNTKakaoMenuStatus convertCNTKakaoMenusStatus(String code){
        CNTKakaoMenuStatus cntKakaoMenuStatus = null;
        if(!TextUtils.isEmpty(code)){
            switch (code){
                case "A":
                    cntKakaoMenuStatus = CNTKakaoMenuStatus.SALE;
                    break;
                case "B":
                    cntKakaoMenuStatus = CNTKakaoMenuStatus.SOLDOUT;
                    break;
                case "C":
                    cntKakaoMenuStatus = CNTKakaoMenuStatus.NOSALE;
                    break;
            }
        }
        return cntKakaoMenuStatus;
    }

    /**
     * Index 0 is the prompt entry, and the partner labels follow in the same order as the branches
     * of convertPartnerCode. The strings come from the given context, so the converter must use a
     * context with the same locale for the labels to match.
     */
    public static String[] getPartnerCodeArray(Context context) {
        return new String[]{
                context.getString(R.string.order_partner_selected),
                context.getString(R.string.order_partner_galvazo),
                context.getString(R.string.order_partner_geotech),
                context.getString(R.string.order_partner_metacity),
                context.getString(R.string.order_partner_smatro),
                context.getString(R.string.order_partner_airpos),
                context.getString(R.string.order_partner_bananapos),
                context.getString(R.string.order_partner_cjplus),
                context.getString(R.string.order_partner_anyjoin),
                context.getString(R.string.order_partner_foodtech),
                context.getString(R.string.order_partner_skycns),
                context.getString(R.string.order_partner_wiezon),
                context.getString(R.string.order_partner_spc),
                context.getString(R.string.order_partner_baeminride),
        };
    }

    /**
     * Reverses getPartnerCodeArray by comparing the chosen label with each resource string and
     * returning the matching partner code. The prompt entry, a null or empty label and any unknown
     * text all return null, so null means no partner was chosen.
     */
    public static String convertPartnerCode(Context context, String code) {

        String partnerCode = null;
        if(!TextUtils.isEmpty(code)){
            if(code.equals(context.getString(R.string.order_partner_selected))){
                ///공차로 넣지 않는다.
            }else if(code.equals(context.getString(R.string.order_partner_galvazo))){
                partnerCode = "GALVAZO";
            }else if(code.equals(context.getString(R.string.order_partner_geotech))){
                partnerCode = "GEOTECH";
            }else if(code.equals(context.getString(R.string.order_partner_metacity))){
                partnerCode = "METACITY";
            }else if(code.equals(context.getString(R.string.order_partner_smatro))){
                partnerCode = "SMATRO";
            }else if(code.equals(context.getString(R.string.order_partner_airpos))){
                partnerCode = "AIRPOS";
            }else if(code.equals(context.getString(R.string.order_partner_bananapos))){
                partnerCode = "BANANAPOS";
            }else if(code.equals(context.getString(R.string.order_partner_cjplus))){
                partnerCode = "CJPLUS";
            }else if(code.equals(context.getString(R.string.order_partner_anyjoin))){
                partnerCode = "ANYJOIN";
            }else if(code.equals(context.getString(R.string.order_partner_foodtech))){
                partnerCode = "FOODTECH";
            }else if(code.equals(context.getString(R.string.order_partner_skycns))){
                partnerCode = "SKYCNS";
            }else if(code.equals(context.getString(R.string.order_partner_wiezon))){
                partnerCode = "WIEZON";
            }else if(code.equals(context.getString(R.string.order_partner_spc))){
                partnerCode = "SPC";
            }else if(code.equals(context.getString(R.string.order_partner_baeminride))){
                partnerCode = "BAEMINRIDE";
            }
        }
        return partnerCode;
    }

    /**
     * Index 0 is the choice prompt, and indexes 1 to 6 follow the A to F reason resources, so a
     * selected position p above 0 matches letter 'A' + p - 1; for example position 3 is C.
     */
    public static String[] getCNTKakaoCancelArray(Context context) {
        return new String[]{
                context.getString(R.string.cnt_kakao_order_cancel_reason_choice),
                context.getString(R.string.cnt_kakao_order_cancel_reason_A),
                context.getString(R.string.cnt_kakao_order_cancel_reason_B),
                context.getString(R.string.cnt_kakao_order_cancel_reason_C),
                context.getString(R.string.cnt_kakao_order_cancel_reason_D),
                context.getString(R.string.cnt_kakao_order_cancel_reason_E),
                context.getString(R.string.cnt_kakao_order_cancel_reason_F)
        };
    }

    /**
     * Index 0 is the prompt entry; the four reasons follow in the same order in which
     * convertDelayReasonCode tests them.
     */
    public static String[] getDelayReasonArray(Context context) {
        return new String[]{
                context.getString(R.string.delay_reason),
                context.getString(R.string.delay_reason_shop_condition),
                context.getString(R.string.delay_reason_many_orders),
                context.getString(R.string.delay_reason_trafic_condition),
                context.getString(R.string.delay_reason_weather_condition)
        };
    }

    /**
     * Turns a chosen delay label back into a code: shop condition to C, many orders to O, traffic
     * to T and weather to W. The prompt, a null or empty label, or unmatched text give null.
     */
    public static DelayReasonCode convertDelayReasonCode(Context context, String code) {

        DelayReasonCode delayReasonCode = null;
        if(!TextUtils.isEmpty(code)){
            if(code.equals(context.getString(R.string.delay_reason))){
                // 선택 안내 항목은 코드로 넣지 않는다.
            }else if(code.equals(context.getString(R.string.delay_reason_shop_condition))){
                delayReasonCode = DelayReasonCode.C;
            }else if(code.equals(context.getString(R.string.delay_reason_many_orders))){
                delayReasonCode = DelayReasonCode.O;
            }else if(code.equals(context.getString(R.string.delay_reason_trafic_condition))){
                delayReasonCode = DelayReasonCode.T;
            }else if(code.equals(context.getString(R.string.delay_reason_weather_condition))){
                delayReasonCode = DelayReasonCode.W;
            }
        }
        return delayReasonCode;
    }

    /*******************************************************************
     * Baegofa(배고파) 관련
     ******************************************************************/

    /**
     * 배달주문 진행 상황 수신 코드 Code ==> DomainType.BaegofaOrderStatus
     *
     * @param code
     * @return
     */
    public static DomainType.BaegofaOrderStatus string2BaegofaOrderStatus(String code) {
        // Decodes three-digit order status codes. The codes starting with 0 map to order, cooking
        // and delivery steps, and those starting with 9 map to reject and cancel states. Empty,
        // null or unknown codes return null.
        DomainType.BaegofaOrderStatus statusCode = null;
        if (!TextUtils.isEmpty(code)) {
            if ("022".equals(code)) {
                statusCode = DomainType.BaegofaOrderStatus.START_ORDER;
            } else if ("031".equals(code)) {
                statusCode = DomainType.BaegofaOrderStatus.START_COOKING;
            } else if ("032".equals(code)) {
                statusCode = DomainType.BaegofaOrderStatus.END_COOKING;
            } else if ("041".equals(code)) {
                statusCode = DomainType.BaegofaOrderStatus.START_DELIVERY;
            } else if ("042".equals(code)) {
                statusCode = DomainType.BaegofaOrderStatus.END_DELIVERY;
            } else if ("922".equals(code)) {
                statusCode = DomainType.BaegofaOrderStatus.REJECT_ORDER;
            } else if ("931".equals(code)) {
                statusCode = DomainType.BaegofaOrderStatus.CANCEL_ORDER;
            } else if ("932".equals(code)) {
                statusCode = DomainType.BaegofaOrderStatus.CANCEL_PAYMENT;
            } else if ("941".equals(code)) {
                statusCode = DomainType.BaegofaOrderStatus.CANCEL_IN_DELIVER;
            } else if ("942".equals(code)) {
                statusCode = DomainType.BaegofaOrderStatus.CANCEL_AFTER_DELIVER;
            }
        }
        return statusCode;
    }

    /**
     * 배달주문 진행 상황 수신 코드 DomainType.BaegofaOrderStatus ==> Code
     *
     * @param baegofaOrderStatus
     * @return
     */
    public static String baegofaOrderStatus2String(DomainType.BaegofaOrderStatus baegofaOrderStatus) {

        // Exact inverse of string2BaegofaOrderStatus for all ten states, so a round trip keeps the
        // code: "041" becomes START_DELIVERY and then "041" again. Null gives null.
        return baegofaOrderStatus == DomainType.BaegofaOrderStatus.START_ORDER ? "022" :
                baegofaOrderStatus == DomainType.BaegofaOrderStatus.START_COOKING ? "031" :
                        baegofaOrderStatus == DomainType.BaegofaOrderStatus.END_COOKING ? "032" :
                                baegofaOrderStatus == DomainType.BaegofaOrderStatus.START_DELIVERY ? "041" :
                                        baegofaOrderStatus == DomainType.BaegofaOrderStatus.END_DELIVERY ? "042" :
                                                baegofaOrderStatus == DomainType.BaegofaOrderStatus.REJECT_ORDER ? "922" :
                                                        baegofaOrderStatus == DomainType.BaegofaOrderStatus.CANCEL_ORDER ? "931" :
                                                                baegofaOrderStatus == DomainType.BaegofaOrderStatus.CANCEL_PAYMENT ? "932" :
                                                                        baegofaOrderStatus == DomainType.BaegofaOrderStatus.CANCEL_IN_DELIVER ? "941" :
                                                                                baegofaOrderStatus == DomainType.BaegofaOrderStatus.CANCEL_AFTER_DELIVER ? "942" :
                                                                                        null;
    }

    /**
     * 희망 조리 시간 송신 코드
     *
     * @param code
     * @return
     */
    public static DomainType.BaegofaCookTime string2BaegofaCookTime(String code) {
        // Two-digit cook time codes map to enum values. "00" maps to SIXTY_PLUS, so it must not be
        // read as zero minutes. Unknown, empty or null codes return null.
        DomainType.BaegofaCookTime timeCode = null;
        if (!TextUtils.isEmpty(code)) {
            if ("01".equals(code)) {
                timeCode = DomainType.BaegofaCookTime.ONE;
            } else if ("03".equals(code)) {
                timeCode = DomainType.BaegofaCookTime.THREE;
            } else if ("05".equals(code)) {
                timeCode = DomainType.BaegofaCookTime.FIVE;
            } else if ("10".equals(code)) {
                timeCode = DomainType.BaegofaCookTime.TEN;
            } else if ("20".equals(code)) {
                timeCode = DomainType.BaegofaCookTime.TWENTY;
            } else if ("30".equals(code)) {
                timeCode = DomainType.BaegofaCookTime.THIRTY;
            } else if ("40".equals(code)) {
                timeCode = DomainType.BaegofaCookTime.FORTY;
            } else if ("50".equals(code)) {
                timeCode = DomainType.BaegofaCookTime.FIFTY;
            } else if ("60".equals(code)) {
                timeCode = DomainType.BaegofaCookTime.SIXTY;
            } else if ("00".equals(code)) {
                timeCode = DomainType.BaegofaCookTime.SIXTY_PLUS;
            }
        }
        return timeCode;
    }

    /**
     * DomainType.BaegofaCookTime ==> Code
     *
     * @param baegofaCookTime
     * @return
     */
    public static String baegofaCookTime2String(DomainType.BaegofaCookTime baegofaCookTime) {
        // Inverse of string2BaegofaCookTime, keeping the leading zero: ONE encodes as "01" and
        // SIXTY_PLUS as "00". Null gives null.
        return baegofaCookTime == DomainType.BaegofaCookTime.ONE ? "01" :
                baegofaCookTime == DomainType.BaegofaCookTime.THREE ? "03" :
                        baegofaCookTime == DomainType.BaegofaCookTime.FIVE ? "05" :
                                baegofaCookTime == DomainType.BaegofaCookTime.TEN ? "10" :
                                        baegofaCookTime == DomainType.BaegofaCookTime.TWENTY ? "20" :
                                                baegofaCookTime == DomainType.BaegofaCookTime.THIRTY ? "30" :
                                                        baegofaCookTime == DomainType.BaegofaCookTime.FORTY ? "40" :
                                                                baegofaCookTime == DomainType.BaegofaCookTime.FIFTY ? "50" :
                                                                        baegofaCookTime == DomainType.BaegofaCookTime.SIXTY ? "60" :
                                                                                baegofaCookTime == DomainType.BaegofaCookTime.SIXTY_PLUS ? "00" : null;
    }

    /**
     * 결제종류 수신 코드 Code ==> DomainType.BaegofaPayType
     *
     * @param code
     * @return
     */
    public static DomainType.BaegofaPayType string2BaegofaPayType(String code) {
        DomainType.BaegofaPayType timeCode = null;
        // Only "00", read as CARD, and "01", read as CASH, are recognised; anything else,
        // including null or empty, returns null.
        if (!TextUtils.isEmpty(code)) {
            if ("00".equals(code)) {
                timeCode = DomainType.BaegofaPayType.CARD;
            } else if ("01".equals(code)) {
                timeCode = DomainType.BaegofaPayType.CASH;
            }
        }
        return timeCode;
    }

    /**
     * DomainType.BaegofaPayType ==> Code
     *
     * @param baegofaPayType
     * @return
     */
    public static String baegofaPayType2String(DomainType.BaegofaPayType baegofaPayType) {
        // Inverse of string2BaegofaPayType: CARD gives "00", CASH gives "01", and null gives null.
        return baegofaPayType == DomainType.BaegofaPayType.CARD ? "00" :
                baegofaPayType == DomainType.BaegofaPayType.CASH ? "01" : null;
    }

    /**
     * 결제종류 수신 코드 Code ==> Name
     *
     * @param code
     * @return
     */
    public static String getBaegofaPayType(Context context, String code) {
        // Accepts the same two codes as string2BaegofaPayType but returns null for anything else,
        // unlike the CharSequence lookups that fall back to an empty string.
        String payType = null;
        if (!TextUtils.isEmpty(code)) {
            if ("00".equals(code)) {
                payType = context.getString(R.string.baegofa_pay_type_card);
            } else if ("01".equals(code)) {
                payType = context.getString(R.string.baegofa_pay_type_cash);
            }
        }
        return payType;
    }

    /**
     * DomainType.BaegofaSoldOutYN ==> Code
     *
     * @param baegofaSoldOutYN
     * @return
     */
    public static String baegofaSoldOutYN2String(DomainType.BaegofaSoldOutYN baegofaSoldOutYN) {
        // Always writes the letter form, so a "1" read by string2BaegofaSoldOutYN comes back as
        // "Y"; null gives null.
        return baegofaSoldOutYN == DomainType.BaegofaSoldOutYN.N ? "N" :
                baegofaSoldOutYN == DomainType.BaegofaSoldOutYN.Y ? "Y" : null;
    }

    /**
     * 상품 SOLD OUT 여부 Code ==> DomainType.BaegofaSoldOutYN
     *
     * @param code
     * @return
     */
    public static DomainType.BaegofaSoldOutYN string2BaegofaSoldOutYN(String code) {
        // Accepts both letter and digit forms: "N" or "0" means not sold out, and "Y" or "1" means
        // sold out. Lowercase letters and any other text return null.
        DomainType.BaegofaSoldOutYN baegofaSoldOutYN = null;
        if (!TextUtils.isEmpty(code)) {
            if ("N".equals(code)) {
                baegofaSoldOutYN = DomainType.BaegofaSoldOutYN.N;
            } else if ("Y".equals(code)) {
                baegofaSoldOutYN = DomainType.BaegofaSoldOutYN.Y;
            } else if ("0".equals(code)) {
                baegofaSoldOutYN = DomainType.BaegofaSoldOutYN.N;
            } else if ("1".equals(code)) {
                baegofaSoldOutYN = DomainType.BaegofaSoldOutYN.Y;
            }
        }
        return baegofaSoldOutYN;
    }

    /**
     * 상품 SOLD OUT 여부 Code ==> Name
     *
     * @param code
     * @return
     */
    public static String getBaegofaSoldOutYN(Context context, String code) {
        // Accepts the same four codes as string2BaegofaSoldOutYN, with each digit form sharing its
        // letter's label; anything else returns null.
        String status = null;
        if (!TextUtils.isEmpty(code)) {
            if ("N".equals(code)) {
                status = context.getString(R.string.baegofa_soldout_n);
            } else if ("Y".equals(code)) {
                status = context.getString(R.string.baegofa_soldout_y);
            } else if ("0".equals(code)) {
                status = context.getString(R.string.baegofa_soldout_n);
            } else if ("1".equals(code)) {
                status = context.getString(R.string.baegofa_soldout_y);
            }
        }
        return status;
    }


    /**
     * 결제/수신 로그 저장
     *
     * @param orderNo
     * @param log
     */
    public synchronized static void setPaymentLogs(Context context, long orderNo, String log) {
        // A static synchronized method locks on the CodeUtils class, so two calls to it cannot
        // interleave their read and write of the stored list and lose an entry.
        try {
            PaymentLocalLog LocalLog = new PaymentLocalLog();

            // Each entry is stamped with DateUtils.currentDate(0); the no-argument
            // removePaymentLogs later reads this date to prune old entries.
            Date now = DateUtils.currentDate(0);
            LocalLog.setOrderNo(orderNo);
            LocalLog.setDate(now);
            LocalLog.setLog(log);

            // The whole list is loaded, appended to and saved back; if PreferenceHelper returns
            // null, the new entry is discarded and no new list is started.
            List<PaymentLocalLog> paymentLocalLogs = PreferenceHelper.getInstance(context).getPaymentLogs();
            if (paymentLocalLogs != null) {
                paymentLocalLogs.add(LocalLog);
                PreferenceHelper.getInstance(context).setPaymentLogs(paymentLocalLogs);
            }
        } catch (Exception e) {
            // Any exception, including one from reading or saving preferences, is printed and
            // swallowed, so logging never stops the caller.
            e.printStackTrace();
        }
    }

    /**
     * @param context
     * @param orderNo 로그 삭제
     */
    public static void removePaymentLogs(Context context, long orderNo) {
        // Removes every entry for the given order number and keeps null entries, then saves the
        // list back even when nothing matched.
        try {
            List<PaymentLocalLog> paymentLocalLogs = PreferenceHelper.getInstance(context).getPaymentLogs();
            if (paymentLocalLogs != null) {
                Iterator<PaymentLocalLog> iterator = paymentLocalLogs.iterator();
                while (iterator.hasNext()) {
                    PaymentLocalLog log = iterator.next();
                    if (log != null) {
                        if (log.getOrderNo() == orderNo) {
                            // Iterator.remove deletes while walking the list without the
                            // ConcurrentModificationException that List.remove inside a for-each
                            // loop would raise.
                            iterator.remove();
                        }
                    }
                }
                PreferenceHelper.getInstance(context).setPaymentLogs(paymentLocalLogs);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Prunes entries older than the cutoff, whatever their order number; entries with no date, and
     * null entries, are kept.
     */
    public static void removePaymentLogs(Context context) {
        try {
            List<PaymentLocalLog> paymentLocalLogs = PreferenceHelper.getInstance(context).getPaymentLogs();
            if (paymentLocalLogs != null) {
                Iterator<PaymentLocalLog> iterator = paymentLocalLogs.iterator();
                while (iterator.hasNext()) {
                    PaymentLocalLog log = iterator.next();
                    if (log != null) {
                        // The argument is minus three days in milliseconds, -259,200,000, which
                        // fits in int. It is recomputed for every entry, so the cutoff can move
                        // slightly during a long walk.
                        Date date3days = DateUtils.currentDate(-1000 * 60 * 60 * 24 * 3);
                        // Only entries strictly older than the cutoff are removed; an entry
                        // exactly at the cutoff stays.
                        if (log.getDate() != null && log.getDate().getTime() < date3days.getTime()) {
                            iterator.remove();
                        }
                    }
                }
                // The pruned list is written back once, after the walk, replacing the stored list.
                PreferenceHelper.getInstance(context).setPaymentLogs(paymentLocalLogs);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Produces filler made of (max minus value length) repeats of "가"; for example, max 5 with
     * "ab" gives "가가가". A null or empty value, max 0, or a value at least as long as max all give
     * an empty string.
     */
    public static String invisibleText(int max, String value) {
        if (value == null || max == 0 || TextUtils.isEmpty(value)) {
            return "";
        } else if (max - value.length() <= 0) {
            return "";
        } else {
            // new char[n] holds n NUL characters, and replacing each with "가" yields n copies; the
            // length here counts UTF-16 units.
            return new String(new char[max - value.length()]).replace("\0", "가");
        }
    }
}
