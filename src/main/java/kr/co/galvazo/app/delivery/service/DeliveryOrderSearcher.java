/*
 * Decides which menu (Ready, Accept or Complete) each delivery order is shown in for the current
 * staff member, or hides it, and sorts the order lists for each menu. setDeliveryOrderSearcher
 * must run before isExpose, because isExpose reads the staff, company and share-company settings
 * and the PreferenceHelper that it stores. For ready orders, isExpose runs a chain of filters:
 * share rules, partner codes, work hours, blocked shops, order groups, exposure delays, pickup
 * lead time and distance. It returns null at the first filter that fails. The static comparators
 * read the static companyNo, orderDeliverShareSortYn and isOrderBy, so the most recent setup and
 * sort calls decide their behaviour for every caller.
 */
package kr.co.galvazo.app.delivery.service;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import java.sql.Time;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kr.co.galvazo.app.common.common.CompanyOptionValuesUtils;
import kr.co.galvazo.app.common.common.PreferenceHelper;
import kr.co.galvazo.app.common.common.geopoint.GeoPoint2;
import kr.co.galvazo.app.common.common.geopoint.GeoTrans;
import kr.co.galvazo.app.common.common.utils.DateUtils;
import kr.co.galvazo.app.common.domain.DomainType;
import kr.co.galvazo.app.common.model.dto.CompanySettingDetailDto;
import kr.co.galvazo.app.common.model.dto.CompanySettingDto;
import kr.co.galvazo.app.common.model.dto.OrderGroupSummaryDto;
import kr.co.galvazo.app.common.model.dto.OrderSummaryDto;
import kr.co.galvazo.app.common.model.dto.StaffDetailDto;
import kr.co.galvazo.app.common.model.dto.StaffGroupSummaryDto;
import kr.co.galvazo.app.common.model.dto.StaffSettingDto;
import kr.co.galvazo.app.common.service.base.BaseOrderStatus;
import kr.co.galvazo.app.delivery.app.AppConstants;

public class DeliveryOrderSearcher {
    /**
     * Static, so whichever instance last ran setDeliveryOrderSearcher sets the company that
     * companySorterValue and isExpose compare against.
     */
    private static int companyNo;
    private static boolean orderDeliverShareSortYn;
    private StaffSettingDto staffSetting;
    private int staffNo;
    private OrderGroupSummaryDto staffOrderGroup;
    private CompanySettingDto companySetting;
    private List<CompanySettingDetailDto> shareCompanySettings;
    private GeoPoint2 staffLocation;
    private StaffGroupSummaryDto group;
    /**
     * Offset derived in isExpose from the gap between a callback pass and a normal pass over the
     * same order; reset to 0 when the order has no exposure delay.
     */
    private long threadTimeSync;
    private PreferenceHelper preferenceHelper;
    private Map<Long, Long> diffSecondMap;
    private DeliveryService service;

    /**
     * Orders by request time, with own-company orders first when the share sort option is on; if
     * either request time is null the pair compares as equal and keeps its current relative
     * position.
     */
    private static Comparator<OrderSummaryDto> requestDtSorter = new Comparator<OrderSummaryDto>() {
        @Override
        public int compare(OrderSummaryDto o1, OrderSummaryDto o2) {
            int isShare = 0;
            if (o1.getRequestDt() != null && o2.getRequestDt() != null) {
                isShare = companySorterValue(o1.getCompanyNo(), o2.getCompanyNo());
                if (isShare == 0) {
                    isShare = o1.getRequestDt().compareTo(o2.getRequestDt());
                }

            }
            return isShare;
        }
    };

    /**
     * Direction flag for the address, distance and shop sorters: true means ascending. Only sort
     * writes it, and only on the Ready path.
     */
    private static boolean isOrderBy;

    /**
     * Returns -1 when only the first order belongs to companyNo, 1 when only the second does,
     * otherwise 0. For example, with companyNo 7, orders from companies 7 and 9 give -1, so the
     * own-company order sorts first; with the option off the result is always 0.
     */
    private static int companySorterValue(int o1CompanyNo, int o2CompanyNo) {
        int isShare = 0;
        if (orderDeliverShareSortYn) {
            boolean isShare1 = o1CompanyNo == companyNo;
            boolean isShare2 = o2CompanyNo == companyNo;
            if (isShare1 && !isShare2) {
                isShare = -1;
            }
            if (!isShare1 && isShare2) {
                isShare = 1;
            }
        }
        return isShare;
    }

    /**
     * Sorts by the delivery address string, own company first, in the direction set by isOrderBy;
     * an empty or null address on either side makes the pair equal.
     */
    private static Comparator<OrderSummaryDto> dongSorter = new Comparator<OrderSummaryDto>() {
        @Override
        public int compare(OrderSummaryDto o1, OrderSummaryDto o2) {
            int isShare = 0;
            if (!TextUtils.isEmpty(o1.getDeliveryAddress()) && !TextUtils.isEmpty(o2.getDeliveryAddress())) {
                isShare = companySorterValue(o1.getCompanyNo(), o2.getCompanyNo());
                if (isShare == 0) {
                    if (isOrderBy) {
                        isShare = o1.getDeliveryAddress().compareTo(o2.getDeliveryAddress());
                    } else {
                        isShare = o2.getDeliveryAddress().compareTo(o1.getDeliveryAddress());
                    }
                }
            }
            return isShare;
        }
    };

    /**
     * Compares only the stored distance, with no company grouping and no null handling, since
     * getDistance is compared as a double.
     */
    private static Comparator<OrderSummaryDto> distanceSorter = new Comparator<OrderSummaryDto>() {
        @Override
        public int compare(OrderSummaryDto o1, OrderSummaryDto o2) {
            if (isOrderBy) {
                return Double.compare(o1.getDistance(), o2.getDistance());
            } else {
                return Double.compare(o2.getDistance(), o1.getDistance());
            }
        }
    };

    /**
     * Same shape as dongSorter but keyed on the shop name.
     */
    private static Comparator<OrderSummaryDto> shopSorter = new Comparator<OrderSummaryDto>() {
        @Override
        public int compare(OrderSummaryDto o1, OrderSummaryDto o2) {
            int isShare = 0;
            if (!TextUtils.isEmpty(o1.getShopName()) && !TextUtils.isEmpty(o2.getShopName())) {
                isShare = companySorterValue(o1.getCompanyNo(), o2.getCompanyNo());

                if (isShare == 0) {
                    if (isOrderBy) {
                        isShare = o1.getShopName().compareTo(o2.getShopName());
                    } else {
                        isShare = o2.getShopName().compareTo(o1.getShopName());
                    }
                }
            }
            return isShare;
        }
    };

    /**
     * Default sorter, used for the Accept menu and for unknown sort types: own company first, then
     * earliest pickup delay time.
     */
    private static Comparator<OrderSummaryDto> sorter = new Comparator<OrderSummaryDto>() {
        @Override
        public int compare(OrderSummaryDto o1, OrderSummaryDto o2) {
            int isShare = 0;
            if (o1.getPickupDelayDt() != null && o2.getPickupDelayDt() != null) {
                isShare = companySorterValue(o1.getCompanyNo(), o2.getCompanyNo());

                if (isShare == 0) {
                    isShare = o1.getPickupDelayDt().compareTo(o2.getPickupDelayDt());
                }
            }
            return isShare;
        }
    };

    /**
     * Newest delivery completion first; pairs missing a completion time compare as equal.
     */
    private static Comparator<OrderSummaryDto> complete_sorter = new Comparator<OrderSummaryDto>() {
        @Override
        public int compare(OrderSummaryDto o1, OrderSummaryDto o2) {
            if (o1.getDeliveryCompleteDt() != null && o2.getDeliveryCompleteDt() != null) {
                return o2.getDeliveryCompleteDt().compareTo(o1.getDeliveryCompleteDt());
            }
            return 0;
        }
    };

    /**
     * Caches the staff, company and share settings that isExpose filters on; the staff object must
     * have a company, because its number is read without a check.
     */
    public void setDeliveryOrderSearcher(StaffDetailDto staff,
                                         CompanySettingDto companySetting,
                                         List<CompanySettingDetailDto> shareCompanySettings,
                                         @NonNull DeliveryService service
    ) {
        this.staffNo = staff.getNo();
        this.companyNo = staff.getCompany().getNo();
        // Writes the static sort flag through this, so the option for the last configured company
        // applies to every sort call.
        this.orderDeliverShareSortYn = CompanyOptionValuesUtils.isOptionValueYn(companySetting,
                CompanyOptionValuesUtils.CompanyOptionValues.orderDeliverShareSortYn);
        // Fallback position for distance checks when DeliveryLocationManager has no current
        // location; GeoPoint2 is built as longitude, then latitude.
        this.staffLocation = new GeoPoint2(staff.getLng(), staff.getLat());
        this.staffOrderGroup = staff.getOrderGroup();
        this.group = staff.getGroup();
        this.staffSetting = staff.getSetting();
        this.companySetting = companySetting;
        this.shareCompanySettings = shareCompanySettings;
        this.service = service;
        preferenceHelper = PreferenceHelper.getInstance(service);
    }

    /**
     * Refreshes only the preference helper, so the filters read the latest stored selections; the
     * cached staff and company settings stay as they are.
     */
    public void setStaffsOrderSearcherSettingChanged(DeliveryService service) {
        preferenceHelper = PreferenceHelper.getInstance(service);
    }

    // 주문이 노출될 메뉴를 판별, 노출하지 않으면 null
    public AppConstants.OrderMenu isExpose(OrderSummaryDto order, boolean isShare, boolean isRequestCallback) {
        CompanySettingDto shareCompanySettingDto = null;
        if (diffSecondMap == null) {
            diffSecondMap = new HashMap<>();
        }

        // Taken with a zero offset, unlike syncDate below, which applies the stored time sync; it
        // only stamps the callback timing fields.
        Date now = DateUtils.currentDate(0L);

        DomainType.ProcessStatusCode processStatusCode = order.getProcessStatusCode();
        DomainType.CompleteStatusCode completeStatusCode = order.getCompleteStatusCode();
        // Completion status P means the order is still in progress, so its process status picks
        // between Ready and Accept.
        if (completeStatusCode == DomainType.CompleteStatusCode.P) {
            if (BaseOrderStatus.READY_PROCESS_CODES.contains(processStatusCode)) {
                // Orders from the configured company skip this block; others must pass the share
                // rules or the own-company check.
                if (companySetting.getCompanyNo() != order.getCompanyNo()) {
                    // 노출
                    if (isShare) {
                        // 공유 배차
                        if (!companySetting.isExposeShareYn()) {
                            Log.e("DeliveryOrderSearcher", "" + order.getNo() + " : 1");
                            return null;
                        }
                        // Finds the share-company setting for the order's company, which must also
                        // allow sharing. It is kept in shareCompanySettingDto and used by the
                        // later partner-code, delay and share-set checks.
                        boolean isShareExpose = false;
                        for (CompanySettingDto shareCompanySetting : shareCompanySettings) {
                            if (shareCompanySetting.getCompanyNo() == order.getCompanyNo()) {
                                if (shareCompanySetting.isExposeShareYn()) {
                                    shareCompanySettingDto = shareCompanySetting;
                                    isShareExpose = true;
                                    break;
                                }
                            }
                        }
                        if (!isShareExpose) {
                            Log.e("DeliveryOrderSearcher", "" + order.getNo() + " : 2");
                            return null;
                        }
                    } else {
                        // 내 소속 배차관리
                        if (companyNo != order.getCompanyNo()) {
                            Log.e("DeliveryOrderSearcher", "" + order.getNo() + " : 3");
                            return null;
                        }
                    }
                }
                Set<String> partnerCodeSet = new HashSet<>();
                partnerCodeSet.add("KIDARI");
                partnerCodeSet.add("BAEMINRIDE");
                partnerCodeSet.add("ANYCOOKDAY");
                partnerCodeSet.add("SPC");
                // An order counts as a general one when its partner code is outside the four
                // listed codes and the staff accepts GALVAZO; such orders pass even if the company
                // or staff lacks their exact partner code.
                boolean isGalvazo = !partnerCodeSet.contains(order.getPartnerCode()) && staffSetting.getPartnerCodes().contains("GALVAZO");
                if (!companySetting.getPartnerCodes().contains(order.getPartnerCode()) || !staffSetting.getPartnerCodes().contains(order.getPartnerCode())) {
                    if (!isGalvazo) {
                        Log.e("DeliveryOrderSearcher", "" + order.getNo() + " : 4");
                        return null;
                    }
                }
                Set<Integer> shareCompanyNos = companySetting == null ? null : companySetting.getShareCompanyNos();
                Set<Integer> shareCompanyNos2 =
                        shareCompanySettingDto == null ? null :
                                shareCompanySettingDto.getShareCompanyNos();
                // Runs only in the share path, where shareCompanySettingDto is set. It hides the
                // order when neither company's share set lists the order's company, or when either
                // share set is empty.
                if (companySetting != null && shareCompanyNos != null && shareCompanyNos2 != null) {
                    if (!shareCompanyNos.contains(order.getCompanyNo()) && !shareCompanyNos2.contains(order.getCompanyNo()) && order.getCompanyNo() != companySetting.getCompanyNo()) {
                        return null;
                    }
                    if (shareCompanyNos.size() == 0 || shareCompanyNos2.size() == 0) {
                        return null;
                    }
                }

                Set<String> exposeSharePartnerCodes = shareCompanySettingDto == null ? null : shareCompanySettingDto.getExposeSharePartnerCodes();
                // A non-empty partner list on the sharing company limits what it exposes; general
                // orders pass when the list contains GALVAZO.
                if (shareCompanySettingDto != null && exposeSharePartnerCodes != null && exposeSharePartnerCodes.size() > 0) {
                    if (!exposeSharePartnerCodes.contains(order.getPartnerCode())
                            && !(!partnerCodeSet.contains(order.getPartnerCode()) && exposeSharePartnerCodes.contains("GALVAZO"))
                    ) {
                        Log.e("DeliveryOrderSearcher", "" + order.getNo() + " : 6");
                        return null;
                    }
                }

                Time workFromTime = staffSetting.getWorkFromTime();
                Time workToTime = staffSetting.getWorkToTime();
                long realWorkFrom = 0;
                long realWorkTo = 0;
                // With either work time missing, both bounds stay 0 and the equal-bounds test
                // below skips the work-hour filter entirely.
                if (workFromTime != null && workToTime != null) {
                    realWorkFrom = DateUtils.getHHmmss2Long(workFromTime);
                    realWorkTo = DateUtils.getHHmmss2Long(workToTime);
                }
                if (!(realWorkFrom == realWorkTo)) {
                    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
                    String orderRequestDtString = timeFormat.format(order.getRequestDt());
                    try {
                        long realOrderRequestDt = DateUtils.getHHmmss2Long(timeFormat.parse(orderRequestDtString));
                        // One full day in the units of getHHmmss2Long, built as 23:59:59 plus one
                        // second, used to wrap shifts that cross midnight.
                        long twentyFourHour = DateUtils.getHHmmss2Long(timeFormat.parse("23:59:59")) + 1000;
                        long workFrom = 0;
                        // Times are shifted so the shift starts at 0. Example in hours: shift 22
                        // to 6 gives workTo 6-22+24 = 8; a request at 23 gives 1, which is inside;
                        // a request at 7 gives 9, which is at or past 8, so the order is hidden.
                        long workTo = realWorkTo - realWorkFrom;
                        if (workTo < 0) {
                            workTo = realWorkTo + twentyFourHour - realWorkFrom;
                        }
                        long orderRequestDt = realOrderRequestDt - realWorkFrom;
                        if (orderRequestDt < 0) {
                            orderRequestDt = realOrderRequestDt + twentyFourHour - realWorkFrom;
                        }
                        // A request exactly at shift start maps to 0 and is hidden too, because
                        // the test uses <= on both ends.
                        if (orderRequestDt <= workFrom || orderRequestDt >= workTo) {
                            Log.e("DeliveryOrderSearcher", "" + order.getNo() + " : 7");
                            return null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (staffSetting.getBlockOrderShopNos() != null && staffSetting.getBlockOrderShopNos().contains(order.getShopNo())) {
                    Log.e("DeliveryOrderSearcher", "" + order.getNo() + " : 8");
                    return null;
                }
                Set<Long> selectedOrderGroupNos = preferenceHelper.getSelectedOrderGroupNos();
                // An empty or missing selection means no group filter; otherwise own-company
                // orders with a shop group must be in a selected group.
                if (selectedOrderGroupNos != null && selectedOrderGroupNos.size() > 0) {
                    if (order.getShopGroupNo() != null && companyNo == order.getCompanyNo()) {
                        if (!selectedOrderGroupNos.contains(order.getShopGroupNo())) {
                            return null;
                        }
                    }
                }
                // 그룹 :: 노출 대기시간
                int exposeOrderGroupDelaySeconds = 0;
                if (staffOrderGroup != null) {
                    // 그룹화된 주문 노출 대기시간
                    if (order.getShopGroupNo() != null && companyNo == order.getCompanyNo()) {
                        // The order's group is compared with the staff's own order group; orders
                        // from another group are either blocked or delayed by the company's group
                        // delay.
                        if (staffOrderGroup.getNo() != order.getShopGroupNo().longValue()) {
                            if (companySetting.isExposeOrderGroupBlockYn()) {
                                return null;
                            }
                            exposeOrderGroupDelaySeconds = companySetting.getExposeOrderGroupDelaySeconds();
                        }
                    }
                }

                // 라이더업체 당일호출 노출기준 시간
                Date syncDate = DateUtils.currentDate(preferenceHelper.getTimeSync());
                Date pickupDt = order.getPickupDelayDt();
                // Gap between the synced clock and the pickup delay time; it is checked against
                // the exposure lead time further down.
                long pickupBeforeMillis = DateUtils.diff(syncDate, pickupDt);

                // 기업 :: 호출 노출 대기시간
                int exposeCallDelaySeconds = shareCompanySettingDto == null ?
                        companySetting.getExposeCallDelaySeconds() :
                        shareCompanySettingDto.getExposeCallDelaySeconds();
                // 라이더 :: 노출 대기시간
                int exposeDelaySeconds = group == null ? 0 : group.getExposeDelaySeconds();
                // 총 노출 대기시간(ms)
                int threadTime = (exposeCallDelaySeconds +
                        exposeDelaySeconds +
                        exposeOrderGroupDelaySeconds) * 1000;
                // The callback and normal passes each stamp the order. When both stamps exist, the
                // sync becomes 1000 minus their gap; for example, a callback at 5000 and a normal
                // pass at 5300 give 700. Both stamps are then cleared for the next cycle.
                if (threadTime > 0) {
                    if (!isRequestCallback) {
                        if (order.get_requestCallbackTime() != 0 && order.get_threadTime() == 0) {
                            order.set_threadTime(now.getTime());
                        }
                    }
                    if (isRequestCallback) {
                        order.set_requestCallbackTime(now.getTime());
                    }
                    if (order.get_threadTime() != 0 && order.get_requestCallbackTime() != 0) {
                        threadTimeSync = order.get_threadTime() - order.get_requestCallbackTime();
                        threadTimeSync = 1000 - threadTimeSync;
                        order.set_threadTime(0);
                        order.set_requestCallbackTime(0);
                        Log.e("threadTimeSync", "" + threadTimeSync);
                    }
                } else {
                    threadTimeSync = 0;
                }
                // Request time moved by the total delay, so an order with a 30-second company
                // delay and a 10-second group delay is measured 40000 ms later.
                Date requestDt = DateUtils.date(order.getRequestDt(), threadTime);
                // 노출대기시간이 지나지 않은 주문은 숨김
                if (DateUtils.diff(syncDate, requestDt) > 1000L) {
                    Log.e("DeliveryOrderSearcher", "" + order.getNo() + " : 9");
                    return null;
                }
                int exposeTotalBeforeSeconds = 0;
                // Own-company orders use the company lead time minus the rider group's delay.
                // Other companies use their outside lead time; with several matching entries the
                // last one wins, and with none it stays 0.
                if (companyNo == order.getCompanyNo()) {
                    exposeTotalBeforeSeconds =
                            companySetting.getExposeBeforeSeconds() -
                            (group == null ? 0 : group.getExposeDelaySeconds());
                } else {
                    for (int i = 0; i < shareCompanySettings.size(); i++) {
                        if (shareCompanySettings.get(i).getCompanyNo() == order.getCompanyNo()) {
                            exposeTotalBeforeSeconds = shareCompanySettings.get(i).getExposeOutsideBeforeSeconds();
                        }
                    }
                }
                // 픽업 시간 기준 설정된 시간 전부터 노출
                if (pickupBeforeMillis - (exposeTotalBeforeSeconds * 1000) > 0) {
                    return null;
                }
                // 기업 :: 매장 노출 미배차 유지시간
                int exposeUnassignSeconds = companySetting.getExposeUnassignSeconds();
                if (exposeUnassignSeconds == 0) {
                }

                // The live position is preferred; the coordinates cached at setup are used only
                // when it is null.
                GeoPoint2 currentLocation = DeliveryLocationManager.getGeo();
                if(currentLocation == null) {
                    currentLocation = staffLocation;
                }
                GeoPoint2 deliveryLocation = new GeoPoint2(order.getDeliveryLng(), order.getDeliveryLat());
                GeoPoint2 pickupLocation = new GeoPoint2(order.getPickupLng(), order.getPickupLat());
                // 현위치 → 매장 거리
                double shopDistance = GeoTrans.getDistancebyGeo(currentLocation, pickupLocation);
                // 배송지 → 매장 거리
                double orderDistance = GeoTrans.getDistancebyGeo(deliveryLocation, pickupLocation);
                // Own-company orders are filtered on how far the delivery address is from the
                // shop, against the staff minimum, where 0 turns the check off. Shared orders are
                // filtered on how far the rider is from the shop.
                if (companyNo == order.getCompanyNo()) {
                    int exposeShopDistance = companySetting.getExposeShopDistance();
                    {
                        int staffMinExposeShopDistance = staffSetting.getMinExposeShopDistance();
                        if (staffMinExposeShopDistance != 0) {
                            if (staffMinExposeShopDistance > orderDistance) {
                                Log.e("DeliveryOrderSearcher", "" + order.getNo() + " : 11");
                                return null;
                            }
                        }
                    }
                } else {
                    int exposeShopDistance = companySetting.getExposeShopDistance();
                    {
                        // A nonzero share distance saved in preferences overrides the company's
                        // limit for shared orders.
                        if (preferenceHelper.getExposeShareShopDistance() != 0) {
                            exposeShopDistance = preferenceHelper.getExposeShareShopDistance();
                        }
                    }
                    // A limit of 0 turns the distance filter off. KIDARI orders always get a limit
                    // of 10000, whatever the limit was.
                    if (exposeShopDistance != 0) {
                        if ("KIDARI".equals(order.getPartnerCode())) {
                            exposeShopDistance = 10000;
                        }
                        if (exposeShopDistance < shopDistance) {
                            Log.e("DeliveryOrderSearcher", "" + order.getNo() + " : 12");
                            return null;
                        }
                    }
                }
                return AppConstants.OrderMenu.Ready;
            } else if (BaseOrderStatus.ACCEPT_PROCESS_CODES.contains(processStatusCode)) {
                return AppConstants.OrderMenu.Accept;
            } else {
                Log.e("DeliveryOrderSearcher", "" + order.getNo() + " : 13");
            }
        } else if (completeStatusCode == DomainType.CompleteStatusCode.Y || completeStatusCode == DomainType.CompleteStatusCode.N) {
            return AppConstants.OrderMenu.Complete;
        } else {
            Log.e("DeliveryOrderSearcher", "" + order.getNo() + " : 14");
        }
        return null;
    }

    public long getThreadTimeSync() {
        return threadTimeSync;
    }

    public void setThreadTimeSync(long threadTimeSync) {
        this.threadTimeSync = threadTimeSync;
    }

    //소트 설정에 따른 정렬
    public static void sort(List<OrderSummaryDto> orders, AppConstants.OrderMenu orderMenu,
                            DomainType.OrderSort orderSort,
                            boolean isOrderSortOrderBy
    ) {
        if (orderMenu != null && orderMenu == AppConstants.OrderMenu.Complete) {
            Collections.sort(orders, complete_sorter);
        }
        else if (orderMenu == AppConstants.OrderMenu.Accept) {
            Collections.sort(orders, sorter);
        } else {
            // Set before sorting because the comparators read the static flag rather than a
            // parameter; concurrent sorts with different directions share this one value.
            isOrderBy = isOrderSortOrderBy;
            if (orderSort == DomainType.OrderSort.REQUEST_DT) {
                Collections.sort(orders, requestDtSorter);
            } else if (orderSort == DomainType.OrderSort.ADDRESS) {
                Collections.sort(orders, dongSorter);
            }
            else if (orderSort == DomainType.OrderSort.DISTANCE) {
                Collections.sort(orders, distanceSorter);
            } else if (orderSort == DomainType.OrderSort.SHOP) {
                Collections.sort(orders, shopSorter);
            } else {
                Collections.sort(orders, sorter);
            }
        }
    }
}
