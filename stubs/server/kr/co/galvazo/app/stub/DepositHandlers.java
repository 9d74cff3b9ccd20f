/*
 * Stand-in server (see StubServer): rider deposit (예치금) history, withdrawal, transfer to the branch / a shop / a rider,
 * and the per-day statistics of past days; DEPOSIT_CHANGE_CALLBACK and DEPOSIT_OUT_CALLBACK to the riders concerned.
 * Amounts in the logs are signed: the paying side's fromPrice is negative, the receiving side's toPrice positive,
 * and from/toTotalPrice are the balances after the move.
 */
package kr.co.galvazo.app.stub;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kr.co.galvazo.app.common.common.utils.DateUtils;
import kr.co.galvazo.app.common.domain.DomainType;
import kr.co.galvazo.app.common.model.dto.DepositDto;
import kr.co.galvazo.app.common.model.dto.DepositLogDto;
import kr.co.galvazo.app.common.model.dto.OrderDetailDto;
import kr.co.galvazo.app.common.model.dto.ShopDetailDto;
import kr.co.galvazo.app.common.model.dto.TotalDepositDto;
import kr.co.galvazo.app.common.model.dto.TotalStaffDto;
import kr.co.galvazo.app.common.model.params.DepositSearchParams;
import kr.co.galvazo.app.common.packet.callback.DepositChangeCallback;
import kr.co.galvazo.app.common.packet.callback.DepositOutCallback;
import kr.co.galvazo.app.common.packet.request.DepositMoveRequest;
import kr.co.galvazo.app.common.packet.request.DepositOutRequest;
import kr.co.galvazo.app.common.packet.request.TotalDepositListRequest;
import kr.co.galvazo.app.common.packet.request.TotalStaffListRequest;
import kr.co.galvazo.app.common.packet.response.DepositMoveResponse;
import kr.co.galvazo.app.common.packet.response.DepositOutResponse;
import kr.co.galvazo.app.common.packet.response.DepositSearchResponse;
import kr.co.galvazo.app.common.packet.response.TotalDepositListResponse;
import kr.co.galvazo.app.common.packet.response.TotalStaffListResponse;

import static kr.co.galvazo.app.common.packet.Packet.RESULT_ERROR;
import static kr.co.galvazo.app.common.packet.Packet.RESULT_INVALID_FIELD;
import static kr.co.galvazo.app.common.packet.Packet.RESULT_LACK_DEPOSIT;
import static kr.co.galvazo.app.common.packet.Packet.RESULT_NO_DATA;
import static kr.co.galvazo.app.common.packet.Packet.RESULT_SUCCESS;

class DepositHandlers {

    static void register(StubServer server) {
        StubState state = server.state;
        for (StubState.Rider rider : state.riders) {
            deposit(rider);
        }

        // 최신 순; 이름은 보낸 쪽/받는 쪽 중 하나에 들어 있으면 된다 (앱은 같은 이름을 둘 다에 넣는다)
        server.on("DEPOSIT_SEARCH_REQUEST", (request, rider) -> {
            DepositSearchParams form = server.form(request, DepositSearchParams.class);
            boolean byName = !blank(form.getFromName()) || !blank(form.getToName());
            List<DepositLogDto> found = new ArrayList<>();
            for (DepositLogDto log : state.depositLogs) {
                if ((form.getStaffNo() == 0 || log.getFromStaffNo() == form.getStaffNo() || log.getToStaffNo() == form.getStaffNo())
                        && (form.getShopNo() == 0 || log.getFromShopNo() == form.getShopNo() || log.getToShopNo() == form.getShopNo())
                        && (form.getCompanyNo() == 0 || log.getFromCompanyNo() == form.getCompanyNo() || log.getToCompanyNo() == form.getCompanyNo())
                        && (form.getOrderNo() == 0 || log.getOrderNo() == form.getOrderNo())
                        && (form.getKindCode() == null || log.getKindCode() == form.getKindCode())
                        && (form.getBorrowYn() == null || log.isBorrowYn() == form.getBorrowYn())
                        && (form.getSearchFromDt() == null || !log.getCreatedDt().before(form.getSearchFromDt()))
                        && (form.getSearchToDt() == null || !log.getCreatedDt().after(form.getSearchToDt()))
                        && (!byName || contains(log.getFromName(), form.getFromName()) || contains(log.getToName(), form.getToName()))) {
                    found.add(log);
                }
            }
            found.sort((a, b) -> Long.compare(b.getNo(), a.getNo()));
            int size = form.getSize() > 0 ? form.getSize() : 100;
            int from = Math.min(found.size(), Math.max(0, form.getPage()) * size);
            return new DepositSearchResponse(RESULT_SUCCESS, null, new DepositSearchResponse.Data(found.size(),
                    (found.size() + size - 1) / size, new ArrayList<>(found.subList(from, Math.min(found.size(), from + size)))));
        });

        // 출금: 금액 + 출금 수수료가 출금 가능 금액(잔액 - 최소 예치금) 안이어야 한다
        server.on("DEPOSIT_OUT_REQUEST", (request, rider) -> {
            DepositOutRequest.Form form = server.form(request, DepositOutRequest.Form.class);
            StubState.Rider target = state.rider(form.getStaffNo() != 0 ? form.getStaffNo() : rider.staff.getNo());
            if (target == null) {
                return StubState.fail(RESULT_NO_DATA, "직원 정보가 없습니다.");
            }
            if (!StubState.samePassword(target.depositPwd, form.getDepositPwd())) {
                return StubState.fail(RESULT_ERROR, "입금 비밀번호가 일치하지 않습니다.");
            }
            if (form.getPrice() <= 0) {
                return StubState.fail(RESULT_INVALID_FIELD, "출금 금액을 입력하세요.");
            }
            DepositDto deposit = deposit(target);
            double fee = deposit.getReadyOutFee();
            if (form.getPrice() + fee > available(target)) {
                return StubState.fail(RESULT_LACK_DEPOSIT, "출금 가능 금액이 부족합니다.");
            }
            deposit.setTotalPrice(deposit.getTotalPrice() - form.getPrice());
            DepositLogDto out = newLog(DomainType.DepositLogKind.OP, form.getPrice(), form.getMemo());
            from(out, target);
            out.setToName(blank(target.staff.getBankAccountOwner()) ? "출금" : target.staff.getBankAccountOwner());
            save(state, out);
            if (fee > 0) {
                deposit.setTotalPrice(deposit.getTotalPrice() - fee);
                DepositLogDto outFee = newLog(DomainType.DepositLogKind.OF, fee, null);
                from(outFee, target);
                toCompany(state, outFee, target.staff.getCompany().getNo());
                save(state, outFee);
            }
            refresh(target);

            DepositOutCallback.Data result = new DepositOutCallback.Data();
            result.setCompanyNo(target.staff.getCompany().getNo());
            result.setStaffNo(target.staff.getNo());
            result.setPrice(form.getPrice());
            result.setSuccessYn(true);
            result.setResultCode(RESULT_SUCCESS);
            pushChange(server, deposit);
            server.push(new DepositOutCallback(RESULT_SUCCESS, null, result), to -> to == target);
            return new DepositOutResponse(RESULT_SUCCESS, null, copy(server, deposit));
        });

        // 이관: 지사(toCompanyNo), 매장(toShopNo) 또는 배달원(toStaffNo)에게, 최소 예치금을 남기고
        server.on("DEPOSIT_MOVE_REQUEST", (request, rider) -> {
            DepositMoveRequest.Form form = server.form(request, DepositMoveRequest.Form.class);
            StubState.Rider source = state.rider(form.getFromStaffNo() != 0 ? form.getFromStaffNo() : rider.staff.getNo());
            if (source == null) {
                return StubState.fail(RESULT_NO_DATA, "직원 정보가 없습니다.");
            }
            if (!StubState.samePassword(source.depositPwd, form.getDepositPwd())) {
                return StubState.fail(RESULT_ERROR, "입금 비밀번호가 일치하지 않습니다.");
            }
            if (form.getPrice() <= 0) {
                return StubState.fail(RESULT_INVALID_FIELD, "이관 금액을 입력하세요.");
            }
            DepositLogDto log = newLog(DomainType.DepositLogKind.MV, form.getPrice(), form.getMemo());
            log.setBorrowYn(form.isBorrowYn());
            StubState.Rider receiver = null;
            DepositDto to;
            if (form.getToShopNo() != 0) {
                ShopDetailDto shop = state.shop(form.getToShopNo());
                if (shop == null) {
                    return StubState.fail(RESULT_NO_DATA, "매장 정보가 없습니다.");
                }
                if (shop.getDeposit() == null) {
                    shop.setDeposit(new DepositDto());
                    shop.getDeposit().setShopNo(shop.getNo());
                    shop.getDeposit().setCompanyNo(shop.getCompany() == null ? 0 : shop.getCompany().getNo());
                }
                to = shop.getDeposit();
                log.setToShopNo(shop.getNo());
                log.setToName(shop.getName());
            } else if (form.getToStaffNo() != 0) {
                receiver = state.rider(form.getToStaffNo());
                if (receiver == null || receiver == source) {
                    return StubState.fail(RESULT_NO_DATA, "받는 배달원이 없습니다.");
                }
                to = deposit(receiver);
                log.setToStaffNo(receiver.staff.getNo());
                log.setToName(receiver.staff.getName());
            } else if (form.getToCompanyNo() != 0 && form.getToCompanyNo() == state.company.getNo()) {
                to = companyDeposit(state);
                log.setToCompanyNo(form.getToCompanyNo());
                log.setToName(state.company.getName());
            } else {
                return StubState.fail(RESULT_NO_DATA, "받는 곳이 없습니다.");
            }
            if (form.getPrice() > available(source)) {
                return StubState.fail(RESULT_LACK_DEPOSIT, "예치금이 부족합니다.");
            }
            DepositDto deposit = deposit(source);
            deposit.setTotalPrice(deposit.getTotalPrice() - form.getPrice());
            to.setTotalPrice(to.getTotalPrice() + form.getPrice());
            refresh(source);
            if (receiver != null) {
                refresh(receiver);
            }
            from(log, source);
            log.setToTotalPrice(to.getTotalPrice());
            save(state, log);
            pushChange(server, deposit, to);
            return new DepositMoveResponse(RESULT_SUCCESS, null, log);
        });

        // 통계는 지난 날짜만(오늘 분은 앱이 이력과 주문으로 직접 더한다): 날짜별 배달 완료 집계
        server.on("TOTAL_STAFF_LIST_REQUEST", (request, rider) -> {
            TotalStaffListRequest.Form form = server.form(request, TotalStaffListRequest.Form.class);
            Date from = parseDay(form.getSearchFromDate());
            Date to = parseDay(form.getSearchToDate());
            Map<String, TotalStaffDto> days = new LinkedHashMap<>();
            for (OrderDetailDto order : state.orders) {
                Date done = order.getDeliveryCompleteDt();
                boolean mine = form.getStaffNo() != 0 ? order.getStaffNo() != null && order.getStaffNo() == form.getStaffNo()
                        : order.getStaffNo() != null && (form.getCompanyNo() == 0 || order.getStaffCompanyNo() == form.getCompanyNo());
                if (!mine || order.getCompleteStatusCode() != DomainType.CompleteStatusCode.Y || !pastDay(done, from, to)) {
                    continue;
                }
                TotalStaffDto total = days.computeIfAbsent(DateUtils.beginOfDate(done).getTime() + "/" + order.getStaffNo(), key -> {
                    TotalStaffDto created = new TotalStaffDto();
                    created.setDate(new java.sql.Date(DateUtils.beginOfDate(done).getTime()));
                    created.setCompanyNo(order.getStaffCompanyNo());
                    created.setStaffNo(order.getStaffNo());
                    created.setStaffName(order.getStaffName());
                    return created;
                });
                total.setOrderCount(total.getOrderCount() + 1);
                total.setCompleteDistance(total.getCompleteDistance() + (int) order.getDistance());
                if (order.getCompanyNo() == order.getStaffCompanyNo()) {
                    total.setCompleteInnerCount(total.getCompleteInnerCount() + 1);
                    total.setCompleteInnerDeliveryFee(total.getCompleteInnerDeliveryFee() + order.getDeliveryFee());
                } else {
                    total.setCompleteShareCount(total.getCompleteShareCount() + 1);
                    total.setCompleteShareDeliveryFee(total.getCompleteShareDeliveryFee() + order.getDeliveryFee());
                }
            }
            List<TotalStaffDto> list = new ArrayList<>(days.values());
            list.sort((a, b) -> a.getDate().compareTo(b.getDate()));
            TotalStaffListResponse.Data data = new TotalStaffListResponse.Data();
            data.setList(list);
            return new TotalStaffListResponse(RESULT_SUCCESS, null, data);
        });

        // 지난 날짜의 예치금 이력을 날짜·종류별로: 대상(배달원 > 매장 > 업체)이 보낸 쪽이면 fromPrice, 받은 쪽이면 toPrice 합
        server.on("TOTAL_DEPOSIT_LIST_REQUEST", (request, rider) -> {
            TotalDepositListRequest.Form form = server.form(request, TotalDepositListRequest.Form.class);
            Date from = parseDay(form.getSearchFromDate());
            Date to = parseDay(form.getSearchToDate());
            int staffNo = form.getStaffNo() == 0 && form.getShopNo() == 0 && form.getCompanyNo() == 0 ? rider.staff.getNo() : form.getStaffNo();
            Map<String, TotalDepositDto> days = new LinkedHashMap<>();
            for (DepositLogDto log : state.depositLogs) {
                boolean isFrom = staffNo != 0 ? log.getFromStaffNo() == staffNo
                        : form.getShopNo() != 0 ? log.getFromShopNo() == form.getShopNo() : log.getFromCompanyNo() == form.getCompanyNo();
                boolean isTo = staffNo != 0 ? log.getToStaffNo() == staffNo
                        : form.getShopNo() != 0 ? log.getToShopNo() == form.getShopNo() : log.getToCompanyNo() == form.getCompanyNo();
                if (!(isFrom || isTo) || !pastDay(log.getCreatedDt(), from, to)
                        || form.getKindCodes() != null && !form.getKindCodes().isEmpty() && !form.getKindCodes().contains(log.getKindCode())) {
                    continue;
                }
                TotalDepositDto total = days.computeIfAbsent(DateUtils.beginOfDate(log.getCreatedDt()).getTime() + "/" + log.getKindCode(), key -> {
                    TotalDepositDto created = new TotalDepositDto();
                    created.setDate(new java.sql.Date(DateUtils.beginOfDate(log.getCreatedDt()).getTime()));
                    created.setCompanyNo(form.getCompanyNo());
                    created.setStaffNo(staffNo);
                    created.setShopNo(staffNo == 0 ? form.getShopNo() : 0);
                    created.setName(isFrom ? log.getFromName() : log.getToName());
                    created.setKindCode(log.getKindCode());
                    return created;
                });
                if (isFrom) {
                    total.setFromPrice(total.getFromPrice() + log.getFromPrice());
                }
                if (isTo) {
                    total.setToPrice(total.getToPrice() + log.getToPrice());
                }
                total.setDefaultFee(total.getDefaultFee() + log.getDefaultPrice());
            }
            List<TotalDepositDto> list = new ArrayList<>(days.values());
            list.sort((a, b) -> a.getDate().compareTo(b.getDate()) != 0 ? a.getDate().compareTo(b.getDate())
                    : a.getKindCode().compareTo(b.getKindCode()));
            TotalDepositListResponse.Data data = new TotalDepositListResponse.Data();
            data.setList(list);
            return new TotalDepositListResponse(RESULT_SUCCESS, null, data);
        });
    }

    /** The rider's balance record (created empty when the seed has none). */
    static DepositDto deposit(StubState.Rider rider) {
        if (rider.staff.getDeposit() == null) {
            DepositDto deposit = new DepositDto();
            deposit.setCompanyNo(rider.staff.getCompany().getNo());
            deposit.setStaffNo(rider.staff.getNo());
            rider.staff.setDeposit(deposit);
        }
        refresh(rider);
        return rider.staff.getDeposit();
    }

    private static DepositDto companyDeposit(StubState state) {
        if (state.companyDeposit == null) {
            state.companyDeposit = new DepositDto();
            state.companyDeposit.setCompanyNo(state.company.getNo());
        }
        return state.companyDeposit;
    }

    /** What the rider may spend: the balance above the minimum deposit (as OrderDetailV2Fragment.staffAcceptCheck reckons it). */
    private static double available(StubState.Rider rider) {
        double min = rider.staff.getSetting() == null ? 0 : rider.staff.getSetting().getMinDepositPrice();
        return rider.staff.getDeposit().getTotalPrice() - min;
    }

    /** 출금 가능 금액: what is available less the withdrawal fee. */
    private static void refresh(StubState.Rider rider) {
        DepositDto deposit = rider.staff.getDeposit();
        deposit.setReadyOutPrice(Math.max(0, available(rider) - deposit.getReadyOutFee()));
    }

    private static DepositLogDto newLog(DomainType.DepositLogKind kind, double price, String memo) {
        DepositLogDto log = new DepositLogDto();
        log.setCreatedDt(new Date());
        log.setKindCode(kind);
        log.setFromPrice(-price);
        log.setToPrice(price);
        log.setMemo(memo);
        return log;
    }

    private static void save(StubState state, DepositLogDto log) {
        log.setNo(state.depositLogs.stream().mapToLong(DepositLogDto::getNo).max().orElse(0) + 1);
        state.depositLogs.add(log);
    }

    /** The rider pays: their number, name and balance after. */
    private static void from(DepositLogDto log, StubState.Rider rider) {
        log.setFromStaffNo(rider.staff.getNo());
        log.setFromName(rider.staff.getName());
        log.setFromTotalPrice(rider.staff.getDeposit().getTotalPrice());
    }

    private static void toCompany(StubState state, DepositLogDto log, int companyNo) {
        DepositDto deposit = companyDeposit(state);
        deposit.setTotalPrice(deposit.getTotalPrice() + log.getToPrice());
        log.setToCompanyNo(companyNo);
        log.setToName(MessageHandlers.companyName(state, companyNo));
        log.setToTotalPrice(deposit.getTotalPrice());
    }

    /** DEPOSIT_CHANGE_CALLBACK to the connected riders whose balance is among the changed ones. */
    private static void pushChange(StubServer server, DepositDto... deposits) {
        DepositChangeCallback.Data data = new DepositChangeCallback.Data();
        data.setDeposits(java.util.Arrays.asList(deposits));
        server.push(new DepositChangeCallback(RESULT_SUCCESS, null, data), to -> {
            for (DepositDto deposit : deposits) {
                if (deposit.getStaffNo() != 0 && deposit.getStaffNo() == to.staff.getNo()) {
                    return true;
                }
            }
            return false;
        });
    }

    private static DepositDto copy(StubServer server, DepositDto deposit) {
        return server.gson.fromJson(server.gson.toJsonTree(deposit), DepositDto.class);
    }

    /** "yyyy-MM-dd" as the app sends it (FormatUtils.date2string); blank: no bound. */
    private static Date parseDay(String text) throws ParseException {
        return blank(text) ? null : new SimpleDateFormat("yyyy-MM-dd").parse(text.trim());
    }

    /** A day before today, within the from/to days (inclusive). */
    private static boolean pastDay(Date date, Date fromDay, Date toDay) {
        if (date == null) {
            return false;
        }
        Date day = DateUtils.beginOfDate(date);
        return day.before(DateUtils.beginOfDate(new Date()))
                && (fromDay == null || !day.before(fromDay)) && (toDay == null || !day.after(toDay));
    }

    private static boolean blank(String text) {
        return text == null || text.trim().isEmpty();
    }

    private static boolean contains(String value, String text) {
        return !blank(text) && value != null && value.contains(text.trim());
    }
}
