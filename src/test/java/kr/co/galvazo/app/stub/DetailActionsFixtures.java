package kr.co.galvazo.app.stub;

import java.util.function.Consumer;

import kr.co.galvazo.app.common.model.dto.CompanySettingDetailDto;
import kr.co.galvazo.app.common.model.dto.MessageLogDto;
import kr.co.galvazo.app.common.model.dto.OrderDetailDto;
import kr.co.galvazo.app.common.model.dto.ShopDetailDto;

/**
 * Test side: what the order-detail action tests set up or read in the stub server's state
 * (the branch or a shop changing a record before the rider opens it, or the stored result of a job).
 */
public final class DetailActionsFixtures {

    private DetailActionsFixtures() {
    }

    /** Changes a stored order (as the branch or the shop's system would, e.g. its kind or partner). */
    public static void changeOrder(StubServer server, long no, Consumer<OrderDetailDto> change) {
        // Every order with that no is changed. If no order matches, nothing happens and nothing is
        // thrown.
        synchronized (server.state) {
            for (OrderDetailDto order : server.state.orders) {
                if (order.getNo() == no) {
                    change.accept(order);
                }
            }
        }
    }

    /** Changes the branch's own setting (as its back office would). */
    public static void changeCompanySetting(StubServer server, Consumer<CompanySettingDetailDto> change) {
        synchronized (server.state) {
            change.accept(server.state.companySetting);
        }
    }

    /** A detached copy of a stored shop. */
    public static ShopDetailDto shop(StubServer server, int no) {
        synchronized (server.state) {
            ShopDetailDto shop = server.state.shop(no);
            // The round trip through a Gson JSON tree gives a separate object, so changes to it
            // leave the stored shop as it was. An unknown number gives null.
            return shop == null ? null : server.gson.fromJson(server.gson.toJsonTree(shop), ShopDetailDto.class);
        }
    }

    /** The newest stored message, or null. */
    public static MessageLogDto lastMessage(StubServer server) {
        synchronized (server.state) {
            // The newest message is the last one added to the list.
            return server.state.messages.isEmpty() ? null : server.state.messages.get(server.state.messages.size() - 1);
        }
    }
}
