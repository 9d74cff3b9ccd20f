/*
 * Stand-in server (see StubServer): orders (search, info, status change, edits, delay, coupon recovery, card payment),
 * order groups, shops, the company address book, address lookup and app notices; the order push callbacks.
 */
package kr.co.galvazo.app.stub;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import kr.co.galvazo.app.common.domain.DomainType;
import kr.co.galvazo.app.common.model.dto.AddressDto;
import kr.co.galvazo.app.common.model.dto.AddressLocationDto;
import kr.co.galvazo.app.common.model.dto.CardLogDto;
import kr.co.galvazo.app.common.model.dto.DepositDto;
import kr.co.galvazo.app.common.model.dto.JusoCompanyDto;
import kr.co.galvazo.app.common.model.dto.JusoCompanyRegionDto;
import kr.co.galvazo.app.common.model.dto.OrderChangeDto;
import kr.co.galvazo.app.common.model.dto.OrderDelayDto;
import kr.co.galvazo.app.common.model.dto.OrderDetailDto;
import kr.co.galvazo.app.common.model.dto.OrderSummaryDto;
import kr.co.galvazo.app.common.model.dto.ShopDetailDto;
import kr.co.galvazo.app.common.model.dto.ShopSearchDto;
import kr.co.galvazo.app.common.model.form.base.Sort;
import kr.co.galvazo.app.common.model.params.AddressLocationSearchParams;
import kr.co.galvazo.app.common.model.params.JusoCompanySearchParams;
import kr.co.galvazo.app.common.model.params.OrderSearchParams;
import kr.co.galvazo.app.common.model.params.ShopSearchParams;
import kr.co.galvazo.app.common.packet.callback.CardPaymentCallback;
import kr.co.galvazo.app.common.packet.callback.OrderChangeCallback;
import kr.co.galvazo.app.common.packet.callback.OrderCouponRecoveryCallback;
import kr.co.galvazo.app.common.packet.callback.OrderDelayEditCallback;
import kr.co.galvazo.app.common.packet.callback.OrderEditCallback;
import kr.co.galvazo.app.common.packet.callback.OrderExpiredCallback;
import kr.co.galvazo.app.common.packet.callback.OrderRequestCallback;
import kr.co.galvazo.app.common.packet.request.AddressFindRequest;
import kr.co.galvazo.app.common.packet.request.CardPaymentRequest;
import kr.co.galvazo.app.common.packet.request.JusoCompanyGroupsInfoRequest;
import kr.co.galvazo.app.common.packet.request.JusoCompanyRegionsInfoRequest;
import kr.co.galvazo.app.common.packet.request.NoticeSearchRequest;
import kr.co.galvazo.app.common.packet.request.OrderChangeRequest;
import kr.co.galvazo.app.common.packet.request.OrderCouponRecoveryRequest;
import kr.co.galvazo.app.common.packet.request.OrderDelayEditRequest;
import kr.co.galvazo.app.common.packet.request.OrderEditRequest;
import kr.co.galvazo.app.common.packet.request.OrderGroupsInfoRequest;
import kr.co.galvazo.app.common.packet.request.OrderInfoRequest;
import kr.co.galvazo.app.common.packet.request.ShopInfoRequest;
import kr.co.galvazo.app.common.packet.response.AddressFindResponse;
import kr.co.galvazo.app.common.packet.response.AddressLocationSearchResponse;
import kr.co.galvazo.app.common.packet.response.CardPaymentResponse;
import kr.co.galvazo.app.common.packet.response.JusoCompanyGroupsInfoResponse;
import kr.co.galvazo.app.common.packet.response.JusoCompanyRegionsInfoResponse;
import kr.co.galvazo.app.common.packet.response.JusoCompanySearchResponse;
import kr.co.galvazo.app.common.packet.response.NoticeSearchResponse;
import kr.co.galvazo.app.common.packet.response.OrderChangeResponse;
import kr.co.galvazo.app.common.packet.response.OrderCouponRecoveryResponse;
import kr.co.galvazo.app.common.packet.response.OrderDelayEditResponse;
import kr.co.galvazo.app.common.packet.response.OrderEditResponse;
import kr.co.galvazo.app.common.packet.response.OrderGroupsInfoResponse;
import kr.co.galvazo.app.common.packet.response.OrderInfoResponse;
import kr.co.galvazo.app.common.packet.response.OrderSearchResponse;
import kr.co.galvazo.app.common.packet.response.ShopInfoResponse;
import kr.co.galvazo.app.common.packet.response.ShopSearchResponse;
import kr.co.galvazo.app.common.service.base.BaseOrderStatus;

import static kr.co.galvazo.app.common.domain.DomainType.ProcessStatusCode.DA;
import static kr.co.galvazo.app.common.domain.DomainType.ProcessStatusCode.DD;
import static kr.co.galvazo.app.common.domain.DomainType.ProcessStatusCode.DO;
import static kr.co.galvazo.app.common.domain.DomainType.ProcessStatusCode.DP;
import static kr.co.galvazo.app.common.domain.DomainType.ProcessStatusCode.DR;
import static kr.co.galvazo.app.common.packet.Packet.RESULT_DUPLICATED_DATA;
import static kr.co.galvazo.app.common.packet.Packet.RESULT_ERROR;
import static kr.co.galvazo.app.common.packet.Packet.RESULT_INVALID_FIELD;
import static kr.co.galvazo.app.common.packet.Packet.RESULT_LACK_DEPOSIT;
import static kr.co.galvazo.app.common.packet.Packet.RESULT_LOGIN_ROLE;
import static kr.co.galvazo.app.common.packet.Packet.RESULT_NO_DATA;
import static kr.co.galvazo.app.common.packet.Packet.RESULT_OVER_CALL;
import static kr.co.galvazo.app.common.packet.Packet.RESULT_SUCCESS;

public class OrderHandlers {

    private static final String NO_ORDER = "주문 정보가 없습니다.";

    static void register(StubServer server) {
        StubState state = server.state;

        server.on("ORDER_SEARCH_REQUEST", (request, rider) -> {
            OrderSearchParams form = server.form(request, OrderSearchParams.class);
            List<OrderSummaryDto> found = new ArrayList<>();
            for (OrderDetailDto order : state.orders) {
                if (matches(state, form, rider, order)) {
                    found.add(server.gson.fromJson(server.gson.toJsonTree(order), OrderSummaryDto.class));
                }
            }
            found.sort(orderSorter(form.getOrder(), form.getDirection()));
            int size = form.getSize() > 0 ? form.getSize() : 100;
            return new OrderSearchResponse(RESULT_SUCCESS, null,
                    new OrderSearchResponse.Data(found.size(), pages(found.size(), size), page(found, form.getPage(), size)));
        });

        server.on("ORDER_INFO_REQUEST", (request, rider) -> {
            OrderDetailDto order = order(state, server.form(request, OrderInfoRequest.Form.class).getNo());
            return order == null ? StubState.fail(RESULT_NO_DATA, NO_ORDER) : new OrderInfoResponse(RESULT_SUCCESS, null, copy(server, order));
        });

        server.on("ORDER_CHANGE_REQUEST", (request, rider) -> change(server, server.form(request, OrderChangeRequest.Form.class), rider));

        server.on("ORDER_EDIT_REQUEST", (request, rider) -> {
            OrderEditRequest.Form form = server.form(request, OrderEditRequest.Form.class);
            OrderDetailDto order = order(state, form.getNo());
            if (order == null) {
                return StubState.fail(RESULT_NO_DATA, NO_ORDER);
            }
            if (!BaseOrderStatus.CAN_EDIT_STATUS.contains(order.getProcessStatusCode())) {
                return StubState.fail(RESULT_ERROR, "수정할 수 없는 주문 상태입니다.");
            }
            OrderDetailDto edited = replace(state, server.overlay(order, form));
            server.push(new OrderEditCallback(RESULT_SUCCESS, null, copy(server, edited)), seesOrder(state, edited));
            return new OrderEditResponse(RESULT_SUCCESS, null, copy(server, edited));
        });

        server.on("ORDER_DELAY_EDIT_REQUEST", (request, rider) -> {
            OrderDelayEditRequest.Form form = server.form(request, OrderDelayEditRequest.Form.class);
            if (form.getOrders() == null || form.getOrders().isEmpty()) {
                return StubState.fail(RESULT_INVALID_FIELD, "지연할 주문이 없습니다.");
            }
            List<OrderDelayDto> delays = new ArrayList<>();
            for (OrderDelayEditRequest.Form.DelayForm delayForm : form.getOrders()) {
                OrderDetailDto order = order(state, delayForm.getNo());
                if (order == null) {
                    return StubState.fail(RESULT_NO_DATA, NO_ORDER);
                }
            }
            for (OrderDelayEditRequest.Form.DelayForm delayForm : form.getOrders()) {
                OrderDetailDto order = order(state, delayForm.getNo());
                // 픽업 예정시간(없으면 픽업 요청시간)에 지연 시간을 더한다
                Date base = order.getPickupDelayDt() != null ? order.getPickupDelayDt() : order.getPickupRequestDt();
                order.setPickupDelayPreDt(order.getPickupDelayDt());
                order.setPickupDelayDt(new Date((base == null ? System.currentTimeMillis() : base.getTime()) + delayForm.getDelaySeconds() * 1000L));
                if (delayForm.getDeliveryDelaySeconds() > 0 && order.getDeliveryRequestDt() != null) {
                    order.setDeliveryRequestDt(new Date(order.getDeliveryRequestDt().getTime() + delayForm.getDeliveryDelaySeconds() * 1000L));
                }
                OrderDelayDto delay = new OrderDelayDto();
                delay.setNo(order.getNo());
                delay.setShopNo(order.getShopNo());
                delay.setSaleNo(order.getSaleNo());
                delay.setPickupDelayDt(order.getPickupDelayDt());
                delay.setDelayReasonCode(form.getDelayReasonCode());
                delays.add(delay);
            }
            OrderDelayEditCallback.Data pushed = new OrderDelayEditCallback.Data();
            pushed.setOrders(delays);
            server.push(new OrderDelayEditCallback(RESULT_SUCCESS, null, pushed), to -> {
                for (OrderDelayDto delay : delays) {
                    if (seesOrder(state, order(state, delay.getNo())).test(to)) {
                        return true;
                    }
                }
                return false;
            });
            OrderDelayEditResponse.Data data = new OrderDelayEditResponse.Data();
            data.setOrders(delays);
            return new OrderDelayEditResponse(RESULT_SUCCESS, null, data);
        });

        server.on("ORDER_COUPON_RECOVERY_REQUEST", (request, rider) -> {
            OrderCouponRecoveryRequest.Form form = server.form(request, OrderCouponRecoveryRequest.Form.class);
            OrderDetailDto order = order(state, form.getNo());
            if (order == null) {
                return StubState.fail(RESULT_NO_DATA, NO_ORDER);
            }
            if (Boolean.TRUE.equals(form.getManualRecovery())) {
                // 카드(M) 주문, 선결제 T 요청, 배차비(C) 결제 완료, 아직 복원하지 않은 주문만
                boolean canRecover = order.getPaymentCashTypeCode() == DomainType.PaymentCashTypeCode.M
                        && contains(order.getRequestPaymentCodes(), DomainType.PaymentCode.T)
                        && contains(order.getCompletePaymentCodes(), DomainType.PaymentCode.C);
                if (!canRecover) {
                    return StubState.fail(RESULT_ERROR, "바우처를 복원할 수 없는 주문입니다.");
                }
                if (order.isManualRecovery()) {
                    return StubState.fail(RESULT_DUPLICATED_DATA, "이미 복원된 주문입니다.");
                }
                order.setManualRecovery(true);
            }
            server.push(new OrderCouponRecoveryCallback(RESULT_SUCCESS, null, copy(server, order)), seesOrder(state, order));
            return new OrderCouponRecoveryResponse(RESULT_SUCCESS, null);
        });

        server.on("CARD_PAYMENT_REQUEST", (request, rider) -> {
            CardPaymentRequest.Form form = server.form(request, CardPaymentRequest.Form.class);
            OrderDetailDto order = order(state, form.getNo());
            if (order == null) {
                return StubState.fail(RESULT_NO_DATA, NO_ORDER);
            }
            if (order.getCardLogs() == null) {
                order.setCardLogs(new ArrayList<>());
            }
            CardLogDto approval = null;
            for (CardLogDto log : order.getCardLogs()) {
                if (log.getProvalNo() != null && log.getProvalNo().equals(form.getProvalNo())) {
                    approval = log;
                }
            }
            CardLogDto result;
            if (form.getCancelDt() == null) {
                if (approval != null) {
                    return StubState.fail(RESULT_DUPLICATED_DATA, "이미 등록된 승인입니다.");
                }
                if (form.getProvalPrice() <= 0) {
                    return StubState.fail(RESULT_INVALID_FIELD, "승인 금액이 없습니다.");
                }
                result = new CardLogDto();
                result.setNo(nextCardLogNo(state));
                result.setVanActorType(DomainType.ActorType.F);
                result.setTranNo(form.getTranNo());
                result.setProvalNo(form.getProvalNo());
                result.setProvalDt(form.getProvalDt());
                result.setProvalCompany(form.getProvalCompany());
                result.setProvalPrice(form.getProvalPrice());
                result.setManualYn(form.isManualYn());
                result.setOrderNo(order.getNo());
                order.getCardLogs().add(result);
                order.setCardPrice(order.getCardPrice() + form.getProvalPrice());
            } else {
                if (approval == null || approval.getCancelDt() != null) {
                    return StubState.fail(RESULT_NO_DATA, "취소할 승인이 없습니다.");
                }
                approval.setCancelDt(form.getCancelDt());
                order.setCardPrice(order.getCardPrice() - approval.getProvalPrice());
                result = approval;
            }
            server.push(new CardPaymentCallback(RESULT_SUCCESS, null, copy(server, order)), seesOrder(state, order));
            return new CardPaymentResponse(RESULT_SUCCESS, null, server.gson.fromJson(server.gson.toJsonTree(result), CardLogDto.class));
        });

        server.on("ORDER_GROUPS_INFO_REQUEST", (request, rider) -> {
            int companyNo = server.form(request, OrderGroupsInfoRequest.Form.class).getCompanyNo();
            OrderGroupsInfoResponse.Data data = new OrderGroupsInfoResponse.Data();
            data.setGroups(companyNo == state.company.getNo() ? state.orderGroups : new ArrayList<>());
            return new OrderGroupsInfoResponse(RESULT_SUCCESS, null, data);
        });

        server.on("SHOP_INFO_REQUEST", (request, rider) -> {
            ShopDetailDto shop = state.shop(server.form(request, ShopInfoRequest.Form.class).getNo());
            return shop == null ? StubState.fail(RESULT_NO_DATA, "매장 정보가 없습니다.") : new ShopInfoResponse(RESULT_SUCCESS, null, shop);
        });

        server.on("SHOP_SEARCH_REQUEST", (request, rider) -> {
            ShopSearchParams form = server.form(request, ShopSearchParams.class);
            List<ShopSearchDto> found = new ArrayList<>();
            for (ShopDetailDto shop : state.shops) {
                boolean match = (form.getCompanyNo() == 0 || shop.getCompany() != null && shop.getCompany().getNo() == form.getCompanyNo())
                        && (form.getNo() == 0 || shop.getNo() == form.getNo())
                        && contains(shop.getName(), form.getName())
                        && contains(shop.getName(), form.getSearchValue())
                        && (empty(form.getStatusCodes()) || form.getStatusCodes().contains(shop.getStatusCode()))
                        && (empty(form.getOrderGroupNos()) || shop.getOrderGroup() != null && form.getOrderGroupNos().contains(shop.getOrderGroup().getNo()))
                        && (empty(form.getGroupNos()) || shop.getGroup() != null && form.getGroupNos().contains(shop.getGroup().getNo()));
                if (match) {
                    found.add(server.gson.fromJson(server.gson.toJsonTree(shop), ShopSearchDto.class));
                }
            }
            int size = form.getSize() > 0 ? form.getSize() : 100;
            return new ShopSearchResponse(RESULT_SUCCESS, null,
                    new ShopSearchResponse.Data(found.size(), pages(found.size(), size), page(found, form.getPage(), size)));
        });

        server.on("JUSO_COMPANY_REGIONS_INFO_REQUEST", (request, rider) -> {
            int companyNo = server.form(request, JusoCompanyRegionsInfoRequest.Form.class).getCompanyNo();
            JusoCompanyRegionsInfoResponse.Data data = new JusoCompanyRegionsInfoResponse.Data();
            data.setRegions(companyNo == state.company.getNo() ? state.jusoRegions : new ArrayList<>());
            return new JusoCompanyRegionsInfoResponse(RESULT_SUCCESS, null, data);
        });

        server.on("JUSO_COMPANY_GROUPS_INFO_REQUEST", (request, rider) -> {
            int companyNo = server.form(request, JusoCompanyGroupsInfoRequest.Form.class).getCompanyNo();
            JusoCompanyGroupsInfoResponse.Data data = new JusoCompanyGroupsInfoResponse.Data();
            data.setGroups(companyNo == state.company.getNo() ? state.jusoGroups : new ArrayList<>());
            return new JusoCompanyGroupsInfoResponse(RESULT_SUCCESS, null, data);
        });

        server.on("JUSO_COMPANY_SEARCH_REQUEST", (request, rider) -> {
            JusoCompanySearchParams form = server.form(request, JusoCompanySearchParams.class);
            JusoCompanyRegionDto region = null;
            for (JusoCompanyRegionDto candidate : state.jusoRegions) {
                if (candidate.getNo() == form.getRegionNo()) {
                    region = candidate;
                }
            }
            List<JusoCompanyDto> found = new ArrayList<>();
            for (JusoCompanyDto juso : state.jusos) {
                boolean inRegion = form.getRegionNo() == 0 || region != null
                        && same(juso.getSiNm(), region.getSiNm()) && same(juso.getSggNm(), region.getSggNm())
                        && same(juso.getEmdNm(), region.getEmdNm()) && same(juso.getLiNm(), region.getLiNm());
                if (inRegion && (form.getGroupNo() == 0 || juso.getGroupNo() == form.getGroupNo())) {
                    found.add(juso);
                }
            }
            int size = form.getSize() > 0 ? form.getSize() : 100;
            return new JusoCompanySearchResponse(RESULT_SUCCESS, null,
                    new JusoCompanySearchResponse.Data(found.size(), pages(found.size(), size), page(found, form.getPage(), size)));
        });

        server.on("ADDRESS_LOCATION_SEARCH_REQUEST", (request, rider) -> {
            AddressLocationSearchParams form = server.form(request, AddressLocationSearchParams.class);
            List<AddressLocationDto> found = new ArrayList<>();
            for (AddressLocationDto address : state.addresses) {
                if (same(address.getAddress(), form.getAddress()) && same(address.getAddressBunji(), form.getAddressBunji())) {
                    found.add(address);
                }
            }
            int size = form.getSize() > 0 ? form.getSize() : 100;
            return new AddressLocationSearchResponse(RESULT_SUCCESS, null,
                    new AddressLocationSearchResponse.Data(found.size(), pages(found.size(), size), page(found, form.getPage(), size)));
        });

        server.on("ADDRESS_FIND_REQUEST", (request, rider) -> {
            String text = compact(server.form(request, AddressFindRequest.Form.class).getAddress());
            List<AddressDto> found = new ArrayList<>();
            for (AddressLocationDto address : state.addresses) {
                boolean match = !text.isEmpty() && (compact(address.getAddress() + address.getAddressBunji()).contains(text)
                        || compact(address.getAddressStreet()).contains(text)
                        || compact(address.getAddressBuilding()).contains(text)
                        || compact(address.getAddressDetail()).contains(text));
                if (match) {
                    found.add(server.gson.fromJson(server.gson.toJsonTree(address), AddressDto.class));
                }
            }
            AddressFindResponse.Data data = new AddressFindResponse.Data();
            data.setList(found);
            return new AddressFindResponse(RESULT_SUCCESS, null, data);
        });

        server.on("NOTICE_SEARCH_REQUEST", (request, rider) -> {
            NoticeSearchRequest.Form form = server.form(request, NoticeSearchRequest.Form.class);
            List<NoticeSearchResponse.NoticeList> found = new ArrayList<>();
            for (NoticeSearchResponse.NoticeList notice : state.notices) {
                if (form.getKindCode() == null || form.getKindCode().name().equals(notice.getKindCode())) {
                    found.add(notice);
                }
            }
            found.sort(Comparator.comparingLong(NoticeSearchResponse.NoticeList::getNo).reversed());
            NoticeSearchResponse.Data data = new NoticeSearchResponse.Data();
            data.setList(form.getSize() > 0 ? page(found, form.getPage(), form.getSize()) : found);
            return new NoticeSearchResponse(RESULT_SUCCESS, null, data);
        });
    }

    // ==============================================================================================
    // Helpers for tests and runs: a new order arrives, an order expires
    // ==============================================================================================

    /**
     * A shop calls a rider: the order (no 0 takes the next number; request time now unless set) is added
     * waiting (SO / P) and ORDER_REQUEST_CALLBACK goes to the connected riders who can see it. Returns the stored order.
     */
    public static OrderDetailDto requestOrder(StubServer server, OrderDetailDto order) {
        StubState state = server.state;
        synchronized (state) {
            OrderDetailDto stored = copy(server, order);
            if (stored.getNo() == 0) {
                long no = 0;
                for (OrderDetailDto existing : state.orders) {
                    no = Math.max(no, existing.getNo());
                }
                stored.setNo(no + 1);
            }
            if (stored.getRequestDt() == null) {
                stored.setRequestDt(new Date());
            }
            stored.setProcessStatusCode(DomainType.ProcessStatusCode.SO);
            stored.setCompleteStatusCode(DomainType.CompleteStatusCode.P);
            stored.setStaffNo(null);
            state.orders.removeIf(o -> o.getNo() == stored.getNo());
            state.orders.add(stored);
            server.push(new OrderRequestCallback(RESULT_SUCCESS, null, copy(server, stored)), seesOrder(state, stored));
            return copy(server, stored);
        }
    }

    /**
     * An order nobody took expires: it ends (CE / N) and ORDER_EXPIRED_CALLBACK goes to the connected riders who can see it.
     * Returns the expired order, or null when there is no such order.
     */
    public static OrderDetailDto expireOrder(StubServer server, long orderNo) {
        StubState state = server.state;
        synchronized (state) {
            OrderDetailDto order = order(state, orderNo);
            if (order == null) {
                return null;
            }
            order.setProcessPreStatusCode(order.getProcessStatusCode());
            order.setProcessStatusCode(DomainType.ProcessStatusCode.CE);
            order.setCompleteStatusCode(BaseOrderStatus.PROCESS_TO_COMPLETE.get(DomainType.ProcessStatusCode.CE));
            server.push(new OrderExpiredCallback(RESULT_SUCCESS, null, copy(server, order)), seesOrder(state, order));
            return copy(server, order);
        }
    }

    /**
     * The branch or a shop changes an order (branch assignment CO, branch cancel CC, shop cancel SR, shop-priority
     * assignment: DA with assign type A straight from waiting): the status moves as CAN_CHANGE_STATUS allows, the
     * previous one kept; staffNo (0 keeps the rider) takes the order for CO, DO and DA; ORDER_CHANGE_CALLBACK goes to the
     * riders who see it. Returns the changed order.
     */
    public static OrderDetailDto changeOrder(StubServer server, long orderNo, DomainType.ProcessStatusCode target, int staffNo,
                                             DomainType.AssignTypeCode assignType) {
        StubState state = server.state;
        synchronized (state) {
            OrderDetailDto order = order(state, orderNo);
            DomainType.ProcessStatusCode current = order.getProcessStatusCode();
            boolean priorityAssign = target == DA && assignType == DomainType.AssignTypeCode.A && BaseOrderStatus.READY_PROCESS_CODES.contains(current);
            if (!priorityAssign && !BaseOrderStatus.CAN_CHANGE_STATUS.get(target).contains(current)) {
                throw new IllegalStateException(current + " -> " + target);
            }
            order.setProcessPreStatusCode(current);
            order.setProcessStatusCode(target);
            order.setCompleteStatusCode(BaseOrderStatus.PROCESS_TO_COMPLETE.get(target));
            if (assignType != null) {
                order.setAssignTypeCode(assignType);
            }
            StubState.Rider staff = staffNo == 0 ? null : state.rider(staffNo);
            if (staff != null && (target == DomainType.ProcessStatusCode.CO || target == DO || target == DA)) {
                order.setStaffNo(staffNo);
                order.setStaffName(staff.staff.getName());
                order.setStaffCellNo(staff.staff.getCellNo());
                order.setStaffCompanyNo(staff.staff.getCompany() == null ? 0 : staff.staff.getCompany().getNo());
            }
            server.push(new OrderChangeCallback(RESULT_SUCCESS, null, server.gson.fromJson(server.gson.toJsonTree(order), OrderChangeDto.class)),
                    seesOrder(state, order));
            return copy(server, order);
        }
    }

    /** A shop puts an order's pickup off by the given minutes: ORDER_DELAY_EDIT_CALLBACK goes to the riders who see it. */
    public static OrderDetailDto delayOrder(StubServer server, long orderNo, int minutes) {
        StubState state = server.state;
        synchronized (state) {
            OrderDetailDto order = order(state, orderNo);
            Date base = order.getPickupDelayDt() != null ? order.getPickupDelayDt() : order.getPickupRequestDt();
            order.setPickupDelayPreDt(order.getPickupDelayDt());
            order.setPickupDelayDt(new Date(base.getTime() + minutes * 60000L));
            OrderDelayDto delay = new OrderDelayDto();
            delay.setNo(order.getNo());
            delay.setShopNo(order.getShopNo());
            delay.setSaleNo(order.getSaleNo());
            delay.setPickupDelayDt(order.getPickupDelayDt());
            OrderDelayEditCallback.Data pushed = new OrderDelayEditCallback.Data();
            pushed.setOrders(new ArrayList<>(java.util.Collections.singletonList(delay)));
            server.push(new OrderDelayEditCallback(RESULT_SUCCESS, null, pushed), seesOrder(state, order));
            return copy(server, order);
        }
    }

    /**
     * A shop edits its order (its own app sends what ORDER_EDIT_REQUEST carries): the form's fields are laid over the order
     * and ORDER_EDIT_CALLBACK goes to the connected riders who can see it. Returns the edited order, or null when there is none.
     */
    public static OrderDetailDto editOrder(StubServer server, OrderEditRequest.Form form) {
        StubState state = server.state;
        synchronized (state) {
            OrderDetailDto order = order(state, form.getNo());
            if (order == null) {
                return null;
            }
            OrderDetailDto edited = replace(state, server.overlay(order, form));
            server.push(new OrderEditCallback(RESULT_SUCCESS, null, copy(server, edited)), seesOrder(state, edited));
            return copy(server, edited);
        }
    }

    /** The stored order (a copy), or null. */
    public static OrderDetailDto getOrder(StubServer server, long orderNo) {
        synchronized (server.state) {
            OrderDetailDto order = order(server.state, orderNo);
            return order == null ? null : copy(server, order);
        }
    }

    // ==============================================================================================
    // Status change
    // ==============================================================================================

    private static kr.co.galvazo.app.common.packet.Packet<?> change(StubServer server, OrderChangeRequest.Form form, StubState.Rider rider) {
        StubState state = server.state;
        OrderDetailDto order = order(state, form.getNo());
        if (order == null) {
            return StubState.fail(RESULT_NO_DATA, NO_ORDER);
        }
        DomainType.ProcessStatusCode target = form.getProcessStatusCode();
        DomainType.ProcessStatusCode current = order.getProcessStatusCode();
        if (target == null) {
            return StubState.fail(RESULT_INVALID_FIELD, "변경할 주문 상태가 없습니다.");
        }
        if (!BaseOrderStatus.CAN_CHANGE_STATUS_BY_ACTOR.get(DomainType.ActorType.F).contains(target)) {
            return StubState.fail(RESULT_LOGIN_ROLE, "기사가 변경할 수 없는 주문 상태입니다.");
        }
        Set<DomainType.ProcessStatusCode> sources = BaseOrderStatus.CAN_CHANGE_STATUS.get(target);
        if (sources == null || !sources.contains(current) || order.getCompleteStatusCode() != DomainType.CompleteStatusCode.P) {
            return StubState.fail(RESULT_ERROR, String.format("주문 상태를 %s에서 %s(으)로 변경할 수 없습니다.", current, target));
        }
        int staffNo = form.getStaffNo() != 0 ? form.getStaffNo() : rider.staff.getNo();
        StubState.Rider staff = state.rider(staffNo);
        if (staff == null) {
            return StubState.fail(RESULT_NO_DATA, "직원 정보가 없습니다.");
        }
        boolean isReady = BaseOrderStatus.READY_PROCESS_CODES.contains(current);
        if (!isReady && (order.getStaffNo() == null || order.getStaffNo() != staffNo)) {
            return StubState.fail(RESULT_ERROR, "다른 기사에게 배차된 주문입니다.");
        }
        if (target == DO || target == DA) {
            if (isReady) {
                // 최대 배차 수: 기사 설정, 없으면 업체 설정
                int max = staff.staff.getSetting() != null && staff.staff.getSetting().getMaxDeliverAssign() > 0
                        ? staff.staff.getSetting().getMaxDeliverAssign() : state.companySetting.getMaxDeliverAssign();
                int assigned = 0;
                for (OrderDetailDto other : state.orders) {
                    if (other.getStaffNo() != null && other.getStaffNo() == staffNo
                            && other.getCompleteStatusCode() == DomainType.CompleteStatusCode.P
                            && (BaseOrderStatus.ASSIGN_PROCESS_CODES.contains(other.getProcessStatusCode())
                            || BaseOrderStatus.ACCEPT_PROCESS_CODES.contains(other.getProcessStatusCode()))) {
                        assigned++;
                    }
                }
                if (max > 0 && assigned >= max) {
                    return StubState.fail(RESULT_OVER_CALL, String.format("최대 배차 수(%d건)를 초과했습니다.", max));
                }
            }
            // 외상(D) 주문의 선결제(T): 기사 예치금(최소 예치금 제외)이 주문 금액 이상이어야 한다
            if (order.getPaymentCashTypeCode() == DomainType.PaymentCashTypeCode.D
                    && contains(order.getRequestPaymentCodes(), DomainType.PaymentCode.T)) {
                DepositDto deposit = staff.staff.getDeposit();
                double minDeposit = staff.staff.getSetting() == null ? 0 : staff.staff.getSetting().getMinDepositPrice();
                if ((deposit == null ? 0 : deposit.getTotalPrice()) - minDeposit < order.getAmount()) {
                    return StubState.fail(RESULT_LACK_DEPOSIT, "예치금이 부족합니다.");
                }
            }
        }

        Date now = new Date();
        order.setProcessPreStatusCode(current);
        order.setProcessStatusCode(target);
        order.setCompleteStatusCode(BaseOrderStatus.PROCESS_TO_COMPLETE.get(target));
        if (target == DO) {
            order.setStaffNo(staffNo);
            order.setStaffName(staff.staff.getName());
            order.setStaffCellNo(staff.staff.getCellNo());
            order.setStaffCompanyNo(staff.staff.getCompany() == null ? 0 : staff.staff.getCompany().getNo());
        } else if (target == DR) {
            // 기사 반납: 대기 주문으로 돌아간다
            order.setStaffNo(null);
            order.setStaffName(null);
            order.setStaffCellNo(null);
            order.setStaffCompanyNo(0);
        } else if (target == DA) {
            order.setPickupCompleteDt(null);
        } else if (target == DP) {
            order.setPickupCompleteDt(now);
        } else if (target == DD) {
            order.setDeliveryCompleteDt(now);
            order.setCashPrice(form.getCashPrice());
            if (form.isCouponYn()) {
                // 쿠폰이 남은 금액을 채운다
                order.setCouponPrice(Math.max(0, order.getAmount() - order.getAdvancePrice() - order.getCardPrice() - order.getCashPrice()));
            }
        }

        if (target == DO && isDelayedAccept(state, order.getCompanyNo())) {
            // 지연 수락(투터치) 업체: 가배정(DO)은 배차 지연시간이 지나면 배차(DA)로 확정된다
            long no = order.getNo();
            int seconds = state.companySetting(order.getCompanyNo()).getDeliverAssignDelaySeconds();
            List<OrderDetailDto> orders = state.orders; // a reset in between starts a new list: the timer then does nothing
            ASSIGN_TIMER.schedule(() -> confirmAssign(server, orders, no, staffNo), seconds, java.util.concurrent.TimeUnit.SECONDS);
        }

        OrderChangeDto changed = server.gson.fromJson(server.gson.toJsonTree(order), OrderChangeDto.class);
        changed.setReserved(form.getReserved());
        server.push(new OrderChangeCallback(RESULT_SUCCESS, null, changed), seesOrder(state, order));
        return new OrderChangeResponse(RESULT_SUCCESS, null, copy(server, order));
    }

    private static final java.util.concurrent.ScheduledExecutorService ASSIGN_TIMER =
            java.util.concurrent.Executors.newSingleThreadScheduledExecutor(task -> {
                Thread thread = new Thread(task, "stub-assign-timer");
                thread.setDaemon(true);
                return thread;
            });

    /** 지연 수락 설정: 0 < 배차 취소 시간 < 배차 지연시간 (the app's twoTouchCheck) */
    private static boolean isDelayedAccept(StubState state, int companyNo) {
        kr.co.galvazo.app.common.model.dto.CompanySettingDto setting = state.companySetting(companyNo);
        return setting != null && setting.getDeliverAssignCancelSeconds() > 0
                && setting.getDeliverAssignCancelSeconds() < setting.getDeliverAssignDelaySeconds();
    }

    /** The delayed accept comes due: the rider's tentative assignment (still DO) becomes DA and is pushed. */
    private static void confirmAssign(StubServer server, List<OrderDetailDto> orders, long orderNo, int staffNo) {
        StubState state = server.state;
        synchronized (state) {
            OrderDetailDto order = order(state, orderNo);
            if (state.orders == orders && order != null && order.getProcessStatusCode() == DO && order.getStaffNo() != null && order.getStaffNo() == staffNo) {
                order.setProcessPreStatusCode(DO);
                order.setProcessStatusCode(DA);
                order.setCompleteStatusCode(BaseOrderStatus.PROCESS_TO_COMPLETE.get(DA));
                server.push(new OrderChangeCallback(RESULT_SUCCESS, null, server.gson.fromJson(server.gson.toJsonTree(order), OrderChangeDto.class)),
                        seesOrder(state, order));
            }
        }
    }

    // ==============================================================================================
    // Search
    // ==============================================================================================

    /** ORDER_SEARCH: every condition the form sets (0, null and empty mean "any"). */
    private static boolean matches(StubState state, OrderSearchParams form, StubState.Rider rider, OrderDetailDto order) {
        // 업체 범위: 지정 업체, 기사 조건이 없으면 내 업체; 공유 조회면 공유 업체까지
        Set<Integer> companies = null;
        if (form.getCompanyNo() != 0) {
            companies = new HashSet<>();
            companies.add(form.getCompanyNo());
        } else if (form.getStaffNo() == 0 && form.getAssignStaffNo() == 0) {
            companies = new HashSet<>();
            companies.add(companyNo(rider));
        }
        if (companies != null && form.isShareYn()) {
            if (form.getShareCompanyNos() != null && form.getShareCompanyNos().length > 0) {
                for (int no : form.getShareCompanyNos()) {
                    companies.add(no);
                }
            } else {
                companies.addAll(shareCompanyNos(state, companyNo(rider)));
            }
        }
        Date requestDt = order.getRequestDt();
        Date pickupDt = order.getPickupRequestDt();
        return (companies == null || companies.contains(order.getCompanyNo()) || companies.contains(order.getStaffCompanyNo()))
                && (form.getShopNo() == 0 || order.getShopNo() == form.getShopNo())
                && (form.getStaffNo() == 0 || order.getStaffNo() != null && order.getStaffNo() == form.getStaffNo())
                && (form.getAssignStaffNo() == 0 || order.getStaffNo() != null && order.getStaffNo() == form.getAssignStaffNo())
                && (form.getStaffCompanyNo() == 0 || order.getStaffCompanyNo() == form.getStaffCompanyNo())
                && (form.getNo() == null || form.getNo() == 0 || order.getNo() == form.getNo())
                && (form.getSaleNo() == null || form.getSaleNo().equals(order.getSaleNo()))
                && contains(order.getShopName(), form.getShopName())
                && (form.getShopGroupNo() == 0 || order.getShopGroupNo() != null && order.getShopGroupNo() == form.getShopGroupNo())
                && (empty(form.getProcessStatusCodes()) || form.getProcessStatusCodes().contains(order.getProcessStatusCode()))
                && (empty(form.getCompleteStatusCodes()) || form.getCompleteStatusCodes().contains(order.getCompleteStatusCode()))
                && (empty(form.getPaymentCashTypeCodes()) || form.getPaymentCashTypeCodes().contains(order.getPaymentCashTypeCode()))
                && (empty(form.getRequestPaymentCodes()) || overlaps(form.getRequestPaymentCodes(), order.getRequestPaymentCodes()))
                && (empty(form.getCompletePaymentCodes()) || overlaps(form.getCompletePaymentCodes(), order.getCompletePaymentCodes()))
                && (empty(form.getPartnerCodes()) || form.getPartnerCodes().contains(order.getPartnerCode()))
                && (form.getSearchFromDt() == null || requestDt != null && !requestDt.before(form.getSearchFromDt()))
                && (form.getSearchToDt() == null || requestDt != null && !requestDt.after(form.getSearchToDt()))
                && (form.getFromPickupDt() == null || pickupDt != null && !pickupDt.before(form.getFromPickupDt()))
                && (form.getToPickupDt() == null || pickupDt != null && !pickupDt.after(form.getToPickupDt()));
    }

    /** Sorts by the form's order field (a getter of OrderSummaryDto; nulls last), else newest request first. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Comparator<OrderSummaryDto> orderSorter(String field, Sort.Direction direction) {
        String name = field == null || field.isEmpty() ? "requestDt" : field;
        boolean desc = field == null || field.isEmpty() || direction == Sort.Direction.DESC;
        Method getter;
        try {
            getter = OrderSummaryDto.class.getMethod("get" + Character.toUpperCase(name.charAt(0)) + name.substring(1));
        } catch (NoSuchMethodException ex) {
            return Comparator.comparingLong(OrderSummaryDto::getNo);
        }
        return (a, b) -> {
            try {
                Comparable va = (Comparable) getter.invoke(a);
                Comparable vb = (Comparable) getter.invoke(b);
                if (va == null || vb == null) {
                    return va == vb ? 0 : va == null ? 1 : -1;
                }
                return desc ? vb.compareTo(va) : va.compareTo(vb);
            } catch (ReflectiveOperationException ex) {
                return 0;
            }
        };
    }

    // ==============================================================================================
    // Small helpers
    // ==============================================================================================

    /** Who hears about an order: riders of its company, of the company that delivers it, and of companies sharing its orders. */
    private static Predicate<StubState.Rider> seesOrder(StubState state, OrderSummaryDto order) {
        return rider -> {
            int companyNo = companyNo(rider);
            return companyNo == order.getCompanyNo() || companyNo == order.getStaffCompanyNo()
                    || shareCompanyNos(state, companyNo).contains(order.getCompanyNo())
                    || order.getStaffNo() != null && order.getStaffNo() == rider.staff.getNo();
        };
    }

    private static int companyNo(StubState.Rider rider) {
        return rider == null || rider.staff.getCompany() == null ? 0 : rider.staff.getCompany().getNo();
    }

    private static Set<Integer> shareCompanyNos(StubState state, int companyNo) {
        Set<Integer> result = new HashSet<>();
        if (state.companySetting != null && state.companySetting.getCompanyNo() == companyNo && state.companySetting.getShareCompanyNos() != null) {
            result.addAll(state.companySetting.getShareCompanyNos());
        }
        return result;
    }

    private static OrderDetailDto order(StubState state, long no) {
        for (OrderDetailDto order : state.orders) {
            if (order.getNo() == no) {
                return order;
            }
        }
        return null;
    }

    private static OrderDetailDto replace(StubState state, OrderDetailDto order) {
        for (int i = 0; i < state.orders.size(); i++) {
            if (state.orders.get(i).getNo() == order.getNo()) {
                state.orders.set(i, order);
            }
        }
        return order;
    }

    private static long nextCardLogNo(StubState state) {
        long no = 0;
        for (OrderDetailDto order : state.orders) {
            if (order.getCardLogs() != null) {
                for (CardLogDto log : order.getCardLogs()) {
                    no = Math.max(no, log.getNo());
                }
            }
        }
        return no + 1;
    }

    /** A detached copy, so what is sent is not changed under the sender. */
    private static OrderDetailDto copy(StubServer server, OrderDetailDto order) {
        return server.gson.fromJson(server.gson.toJsonTree(order), OrderDetailDto.class);
    }

    private static <T> List<T> page(List<T> list, int page, int size) {
        int from = Math.min(list.size(), Math.max(0, page) * size);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    private static int pages(int total, int size) {
        return (total + size - 1) / size;
    }

    private static boolean empty(Collection<?> values) {
        return values == null || values.isEmpty();
    }

    private static <T> boolean contains(Collection<T> values, T value) {
        return values != null && values.contains(value);
    }

    private static <T> boolean overlaps(Collection<T> wanted, Collection<T> values) {
        if (values != null) {
            for (T value : values) {
                if (wanted.contains(value)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Text search: no text matches everything; otherwise a part of the value, spaces ignored. */
    private static boolean contains(String value, String text) {
        return text == null || compact(text).isEmpty() || compact(value).contains(compact(text));
    }

    private static boolean same(String a, String b) {
        return compact(a).equals(compact(b));
    }

    private static String compact(String value) {
        return value == null ? "" : value.replaceAll("\\s+", "");
    }
}
