package kr.co.galvazo.app.stub;



/**
 * Test side: what the payment and map tests set up or read in the stub server's state
 * (a state change made on the server between two steps of a job, or the stored result of a job).
 */
public final class PaymentMapsFixtures {

    private PaymentMapsFixtures() {
    }

    /** The shop is gone from the server (closed by the branch). */
    public static void removeShop(StubServer server, int shopNo) {
        synchronized (server.state) {
            // Every shop with that number is removed. An unknown number changes nothing.
            server.state.shops.removeIf(shop -> shop.getNo() == shopNo);
        }
    }

    /** The server's clock runs ahead of the device's by the given ms. */
    public static void setServerClock(StubServer server, long offsetMillis) {
        synchronized (server.state) {
            // This replaces any earlier offset rather than adding to it. A negative value puts the
            // server's clock behind the device's.
            server.state.clockOffset = offsetMillis;
        }
    }
}
