package kr.co.galvazo.app.stub;

import java.util.function.Consumer;

import kr.co.galvazo.app.common.model.dto.OrderDetailDto;

/**
 * Test side: what the payment and map tests set up or read in the stub server's state
 * (a state change made on the server between two steps of a job, or the stored result of a job).
 */
public final class PaymentMapsFixtures {

    private PaymentMapsFixtures() {
    }

    public static StubState.Rider rider(StubServer server, String id) {
        synchronized (server.state) {
            return server.state.rider(id);
        }
    }

    /** A detached copy of an order as the server now holds it. */
    public static OrderDetailDto order(StubServer server, long no) {
        synchronized (server.state) {
            for (OrderDetailDto order : server.state.orders) {
                if (order.getNo() == no) {
                    return server.gson.fromJson(server.gson.toJsonTree(order), OrderDetailDto.class);
                }
            }
            return null;
        }
    }

    /** Changes an order on the server (as the branch or another rider would). */
    public static void changeOrder(StubServer server, long no, Consumer<OrderDetailDto> change) {
        synchronized (server.state) {
            for (OrderDetailDto order : server.state.orders) {
                if (order.getNo() == no) {
                    change.accept(order);
                }
            }
        }
    }

    /** The shop is gone from the server (closed by the branch). */
    public static void removeShop(StubServer server, int shopNo) {
        synchronized (server.state) {
            server.state.shops.removeIf(shop -> shop.getNo() == shopNo);
        }
    }

    /** The server's clock runs ahead of the device's by the given ms. */
    public static void setServerClock(StubServer server, long offsetMillis) {
        synchronized (server.state) {
            server.state.clockOffset = offsetMillis;
        }
    }
}
