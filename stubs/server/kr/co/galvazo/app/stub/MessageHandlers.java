/*
 * Stand-in server (see StubServer): rider messages (send, search; MESSAGE_SEND_CALLBACK to the connected sender and
 * addressees) and canned messages (per owner and kind).
 */
package kr.co.galvazo.app.stub;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kr.co.galvazo.app.common.domain.DomainType;
import kr.co.galvazo.app.common.model.dto.CompanySettingDetailDto;
import kr.co.galvazo.app.common.model.dto.MessageCustomDto;
import kr.co.galvazo.app.common.model.dto.MessageLogDto;
import kr.co.galvazo.app.common.model.dto.ShopDetailDto;
import kr.co.galvazo.app.common.model.params.MessageSearchParams;
import kr.co.galvazo.app.common.packet.callback.MessageSendCallback;
import kr.co.galvazo.app.common.packet.request.MessageSendRequest;
import kr.co.galvazo.app.common.packet.request.MessagesEditRequest;
import kr.co.galvazo.app.common.packet.request.MessagesInfoRequest;
import kr.co.galvazo.app.common.packet.response.MessageSearchResponse;
import kr.co.galvazo.app.common.packet.response.MessageSendResponse;
import kr.co.galvazo.app.common.packet.response.MessagesEditResponse;
import kr.co.galvazo.app.common.packet.response.MessagesInfoResponse;

import static kr.co.galvazo.app.common.packet.Packet.RESULT_INVALID_FIELD;
import static kr.co.galvazo.app.common.packet.Packet.RESULT_LOGIN_ROLE;
import static kr.co.galvazo.app.common.packet.Packet.RESULT_NO_DATA;
import static kr.co.galvazo.app.common.packet.Packet.RESULT_SUCCESS;

class MessageHandlers {

    static void register(StubServer server) {
        StubState state = server.state;

        // 받는 곳마다 이력 한 건: 보낸 배달원과 받는 배달원(개별 또는 소속 업체 전체)에게 콜백
        server.on("MESSAGE_SEND_REQUEST", (request, rider) -> {
            MessageSendRequest.Form form = server.form(request, MessageSendRequest.Form.class);
            if (form.getMessage() == null || form.getMessage().trim().isEmpty()) {
                return StubState.fail(RESULT_INVALID_FIELD, "메시지를 입력하세요.");
            }
            List<MessageLogDto> logs = new ArrayList<>();
            for (int no : nos(form.getCompanyNos())) {
                MessageLogDto log = newLog(state, rider, form.getMessage(), companyName(state, no));
                log.setToCompanyNo(no);
                logs.add(log);
            }
            for (int no : nos(form.getDeliverNos())) {
                StubState.Rider to = state.rider(no);
                if (to == null) {
                    return StubState.fail(RESULT_NO_DATA, "받는 배달원이 없습니다.");
                }
                MessageLogDto log = newLog(state, rider, form.getMessage(), to.staff.getName());
                log.setToDeliverNo(no);
                logs.add(log);
            }
            for (int no : nos(form.getShopNos())) {
                ShopDetailDto shop = state.shop(no);
                if (shop == null) {
                    return StubState.fail(RESULT_NO_DATA, "받는 매장이 없습니다.");
                }
                MessageLogDto log = newLog(state, rider, form.getMessage(), shop.getName());
                log.setToShopNo(no);
                logs.add(log);
            }
            for (int no : nos(form.getStaffCompanyNos())) {
                MessageLogDto log = newLog(state, rider, form.getMessage(), companyName(state, no));
                log.setToStaffCompanyNo(no);
                logs.add(log);
            }
            for (int no : nos(form.getManagerCompanyNos())) {
                MessageLogDto log = newLog(state, rider, form.getMessage(), companyName(state, no));
                log.setToManagerCompanyNo(no);
                logs.add(log);
            }
            if (logs.isEmpty()) {
                return StubState.fail(RESULT_INVALID_FIELD, "받는 곳이 없습니다.");
            }
            for (MessageLogDto log : logs) {
                log.setNo(state.messages.stream().mapToLong(MessageLogDto::getNo).max().orElse(0) + 1);
                state.messages.add(log);
                server.push(new MessageSendCallback(RESULT_SUCCESS, null, log), to -> to == rider || addressee(log, to));
            }
            return new MessageSendResponse(RESULT_SUCCESS, null, logs);
        });

        // 최신 순, lastNo 가 있으면 그보다 앞선 메시지
        server.on("MESSAGE_SEARCH_REQUEST", (request, rider) -> {
            MessageSearchParams form = server.form(request, MessageSearchParams.class);
            if (form.getSearchKind() == null) {
                return StubState.fail(RESULT_INVALID_FIELD, "검색 구분이 없습니다.");
            }
            int staffNo = form.getStaffNo() != 0 ? form.getStaffNo() : rider.staff.getNo();
            int companyNo = form.getCompanyNo() != 0 ? form.getCompanyNo() : rider.staff.getCompany().getNo();
            List<MessageLogDto> found = new ArrayList<>();
            for (MessageLogDto log : state.messages) {
                if (ofKind(log, form.getSearchKind(), staffNo, companyNo)
                        && (form.getShopNo() == 0 || log.getFromShopNo() == form.getShopNo() || log.getToShopNo() == form.getShopNo())
                        && (form.getLastNo() <= 0 || log.getNo() < form.getLastNo())
                        && (form.getSearchFromDt() == null || !log.getCreatedDt().before(form.getSearchFromDt()))
                        && (form.getSearchToDt() == null || !log.getCreatedDt().after(form.getSearchToDt()))
                        && (form.getBlockYn() == null || log.isBlockYn() == form.getBlockYn())
                        && contains(log.getFromName(), form.getFromName())
                        && contains(log.getToName(), form.getToName())) {
                    found.add(log);
                }
            }
            found.sort((a, b) -> Long.compare(b.getNo(), a.getNo()));
            int size = form.getSize() > 0 ? form.getSize() : 100;
            int from = Math.min(found.size(), Math.max(0, form.getPage()) * size);
            return new MessageSearchResponse(RESULT_SUCCESS, null, new MessageSearchResponse.Data(found.size(),
                    (found.size() + size - 1) / size, new ArrayList<>(found.subList(from, Math.min(found.size(), from + size)))));
        });

        server.on("MESSAGES_INFO_REQUEST", (request, rider) -> {
            MessagesInfoRequest.Form form = server.form(request, MessagesInfoRequest.Form.class);
            MessagesEditRequest.Form owner = canned(state, form.getCompanyNo(), form.getStaffNo(), form.getShopNo(), form.getKindCode());
            MessagesInfoResponse.Data data = new MessagesInfoResponse.Data();
            data.setMessages(customs(owner));
            return new MessagesInfoResponse(RESULT_SUCCESS, null, data);
        });

        // 내 문구(FC) 목록 전체를 받아 바꾼다: 번호 0 은 새 문구, 빠진 번호는 삭제
        server.on("MESSAGES_EDIT_REQUEST", (request, rider) -> {
            MessagesEditRequest.Form form = server.form(request, MessagesEditRequest.Form.class);
            if (form.getKindCode() == null) {
                return StubState.fail(RESULT_INVALID_FIELD, "문구 구분이 없습니다.");
            }
            if (form.getStaffNo() != rider.staff.getNo() || form.getCompanyNo() != 0 || form.getShopNo() != 0) {
                return StubState.fail(RESULT_LOGIN_ROLE, "내 문구만 편집할 수 있습니다.");
            }
            MessagesEditRequest.MessageForm[] messages = form.getMessages() == null ? new MessagesEditRequest.MessageForm[0] : form.getMessages();
            long next = 0;
            for (MessagesEditRequest.Form owner : state.cannedMessages) {
                for (MessagesEditRequest.MessageForm message : owner.getMessages()) {
                    next = Math.max(next, message.getNo());
                }
            }
            for (MessagesEditRequest.MessageForm message : messages) {
                if (message.getMessage() == null || message.getMessage().trim().isEmpty()) {
                    return StubState.fail(RESULT_INVALID_FIELD, "빈 문구는 저장할 수 없습니다.");
                }
                if (message.getNo() == 0) {
                    message.setNo(++next);
                }
            }
            MessagesEditRequest.Form owner = canned(state, 0, form.getStaffNo(), 0, form.getKindCode());
            if (owner == null) {
                owner = form;
                state.cannedMessages.add(owner);
            }
            owner.setMessages(messages);
            MessagesEditResponse.Data data = new MessagesEditResponse.Data();
            data.setMessages(customs(owner));
            return new MessagesEditResponse(RESULT_SUCCESS, null, data);
        });
    }

    /**
     * A message from a shop or the branch (their apps are not part of this project): stored as MESSAGE_SEND_REQUEST
     * stores a message, with its names filled in and the present time unless one is given, and pushed as
     * MESSAGE_SEND_CALLBACK to the connected riders it is addressed to.
     */
    static MessageLogDto store(StubServer server, MessageLogDto message) {
        StubState state = server.state;
        MessageLogDto log = server.gson.fromJson(server.gson.toJson(message), MessageLogDto.class);
        synchronized (state) {
            if (log.getFromName() == null) {
                log.setFromName(log.getFromShopNo() != 0 ? state.shop(log.getFromShopNo()).getName() : companyName(state, log.getFromCompanyNo()));
            }
            if (log.getToName() == null) {
                log.setToName(log.getToDeliverNo() != 0 ? state.rider(log.getToDeliverNo()).staff.getName() : companyName(state, log.getToStaffCompanyNo()));
            }
            if (log.getCreatedDt() == null) {
                log.setCreatedDt(new Date());
            }
            log.setNo(state.messages.stream().mapToLong(MessageLogDto::getNo).max().orElse(0) + 1);
            state.messages.add(log);
        }
        server.push(new MessageSendCallback(RESULT_SUCCESS, null, log), to -> addressee(log, to));
        return log;
    }

    /** A message from the calling rider (a rider sender carries no company number, see MessageActivity). */
    private static MessageLogDto newLog(StubState state, StubState.Rider rider, String message, String toName) {
        MessageLogDto log = new MessageLogDto();
        log.setFromDeliverNo(rider.staff.getNo());
        log.setFromName(rider.staff.getName());
        log.setToName(toName);
        log.setMessage(message);
        log.setCreatedDt(new Date());
        return log;
    }

    /** The rider receives the message itself: addressed to them, or to all riders of their company. */
    private static boolean addressee(MessageLogDto log, StubState.Rider rider) {
        return log.getToDeliverNo() == rider.staff.getNo()
                || log.getToStaffCompanyNo() != 0 && log.getToStaffCompanyNo() == rider.staff.getCompany().getNo();
    }

    /** DS: 배달원 ↔ 가맹점, DC: 배달원 ↔ 운영사, FF: 운영사 → 소속 배달원 전체, MM: 관리자 간, CS: 운영사 ↔ 가맹점 */
    private static boolean ofKind(MessageLogDto log, MessageSearchParams.SearchKind kind, int staffNo, int companyNo) {
        switch (kind) {
            case DS:
                return log.getFromDeliverNo() == staffNo && log.getToShopNo() != 0
                        || log.getFromShopNo() != 0 && log.getToDeliverNo() == staffNo;
            case DC:
                return log.getFromDeliverNo() == staffNo && log.getToCompanyNo() != 0
                        || log.getFromManagerNo() != 0 && log.getToDeliverNo() == staffNo;
            case FF:
                return log.getToStaffCompanyNo() == companyNo;
            case MM:
                return log.getToManagerCompanyNo() == companyNo;
            default:
                return log.getFromCompanyNo() == companyNo && log.getToShopNo() != 0
                        || log.getFromShopNo() != 0 && log.getToCompanyNo() == companyNo;
        }
    }

    /** One owner's canned list: kind and owner numbers equal (a number not sent is 0). */
    private static MessagesEditRequest.Form canned(StubState state, int companyNo, int staffNo, int shopNo,
                                                   DomainType.MessageCustomKindCode kindCode) {
        for (MessagesEditRequest.Form owner : state.cannedMessages) {
            if (owner.getKindCode() == kindCode && owner.getCompanyNo() == companyNo
                    && owner.getStaffNo() == staffNo && owner.getShopNo() == shopNo) {
                return owner;
            }
        }
        return null;
    }

    private static List<MessageCustomDto> customs(MessagesEditRequest.Form owner) {
        List<MessageCustomDto> result = new ArrayList<>();
        if (owner != null && owner.getMessages() != null) {
            for (MessagesEditRequest.MessageForm message : owner.getMessages()) {
                MessageCustomDto custom = new MessageCustomDto();
                custom.setNo(message.getNo());
                custom.setKindCode(owner.getKindCode());
                custom.setMessage(message.getMessage());
                result.add(custom);
            }
        }
        return result;
    }

    static String companyName(StubState state, int companyNo) {
        if (state.company.getNo() == companyNo) {
            return state.company.getName();
        }
        for (CompanySettingDetailDto setting : state.shareCompanySettings) {
            if (setting.getCompanyNo() == companyNo) {
                return setting.getName();
            }
        }
        return null;
    }

    private static int[] nos(int[] values) {
        return values == null ? new int[0] : values;
    }

    /** No text matches everything; otherwise a part of the value. */
    private static boolean contains(String value, String text) {
        return text == null || text.trim().isEmpty() || value != null && value.contains(text.trim());
    }
}
