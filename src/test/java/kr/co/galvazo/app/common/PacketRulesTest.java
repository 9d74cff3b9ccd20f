/*
 * Checks the packet rules the app's jobs share: how request and response packets are laid out as
 * JSON, how the push client frames data on a socket, that the crypto helper round-trips its input,
 * and which order status transitions the status map allows. Packets are serialized with the Gson
 * instance from ServiceUtils and parsed back as a tree, so the tests check the wire form and not
 * the Java objects. The framing test is the only one with outside state. It points the push host
 * and port system properties at a local server socket and restores them in a finally block, so
 * later tests see the old values even if an assertion fails.
 */
package kr.co.galvazo.app.common;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import kr.co.galvazo.app.common.api.ServiceUtils;
import kr.co.galvazo.app.common.common.CryptoHelper;
import kr.co.galvazo.app.common.domain.DomainType.ProcessStatusCode;
import kr.co.galvazo.app.common.packet.request.DepositPayBackDeliveryRequest;
import kr.co.galvazo.app.common.packet.request.PingRequest;
import kr.co.galvazo.app.common.packet.request.StaffOtpAuthorizeRequest;
import kr.co.galvazo.app.common.packet.request.StaffPasswordResetRequest;
import kr.co.galvazo.app.common.packet.response.CompanyPartnerDistanceEditResponse;
import kr.co.galvazo.app.common.packet.response.CompanyPartnerDistanceRemoveResponse;
import kr.co.galvazo.app.common.packet.response.CompanyPartnerDistancesInfoResponse;
import kr.co.galvazo.app.common.packet.response.local.ApiShopSettingDetailRemoveResponse;
import kr.co.galvazo.app.common.service.NetClient;
import kr.co.galvazo.app.common.service.base.BaseOrderStatus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The common rules the jobs rest on: packet header, push framing, password encryption, order status transitions. */
public class PacketRulesTest {

    /**
     * Builds a password-reset request from a form, serializes it and reads the header and body
     * back out of the JSON. The body must never carry the passwords as typed. The form keeps them
     * in encrypted form, and the helper decrypts them back to the typed value.
     */
    @Test
    public void requestPacketCarriesItsServiceCodeTokenAndEncryptedPasswordsInItsJson() {
        StaffPasswordResetRequest.Form form = new StaffPasswordResetRequest.Form();
        form.setNo(11);
        form.setPwd("pass1234");
        form.setResetPwd("newpass1");
        // This is the same Gson instance the ping packet uses in the framing test, so both tests
        // check the same wire form.
        String json = ServiceUtils.getInstance().getGson().toJson(new StaffPasswordResetRequest("token-1", form));

        JsonObject packet = new JsonParser().parse(json).getAsJsonObject();
        JsonObject header = packet.getAsJsonObject("header");
        assertEquals("STAFF_PASSWORD_RESET_REQUEST", header.get("serviceCode").getAsString());
        assertEquals("token-1", header.get("token").getAsString());
        assertEquals("1.0.0", header.get("version").getAsString());
        // matches() tests the whole string, so a trace number of 16 or 18 digits fails just as
        // letters would.
        assertTrue(header.get("traceNo").getAsString().matches("\\d{17}"));
        JsonObject body = packet.getAsJsonObject("body");
        assertEquals(11, body.get("no").getAsInt());
        // The current password is only checked to differ from the typed text, while the new
        // password is decrypted back to prove which scheme it went through.
        assertNotEquals("pass1234", body.get("pwd").getAsString());
        // The helper obtained with a null argument decrypts what the form stored, so the form and
        // this test use the same helper setup.
        assertEquals("newpass1", CryptoHelper.getInstance(null).decrypt(body.get("resetPwd").getAsString()));

        // the delivery pay-back form keeps its deposit password encrypted, as the other deposit forms do
        DepositPayBackDeliveryRequest.Form payBack = new DepositPayBackDeliveryRequest.Form();
        payBack.setDepositPwd("1234");
        // This check reads the form's getter with no JSON in between, so it covers the form's own
        // storage.
        assertEquals("1234", CryptoHelper.getInstance(null).decrypt(payBack.getDepositPwd()));
    }

    /**
     * Each packet class writes its own service code into its header when it is built, even when
     * the token, form and other arguments are null. A class that reused a sibling's code would
     * fail its line here.
     */
    @Test
    public void packetsOfSiblingServicesCarryTheirOwnServiceCodes() {
        assertEquals("DEPOSIT_PAY_BACK_DELIVERY_REQUEST",
                new DepositPayBackDeliveryRequest("token-1", new DepositPayBackDeliveryRequest.Form()).getHeader().getServiceCode());
        assertEquals("STAFF_OTP_AUTHORIZE_REQUEST", new StaffOtpAuthorizeRequest(null).getHeader().getServiceCode());
        assertEquals("COMPANY_PARTNER_DISTANCE_EDIT_RESPONSE",
                new CompanyPartnerDistanceEditResponse(null, null, null).getHeader().getServiceCode());
        assertEquals("COMPANY_PARTNER_DISTANCE_REMOVE_RESPONSE",
                new CompanyPartnerDistanceRemoveResponse(null, null, null).getHeader().getServiceCode());
        assertEquals("COMPANY_PARTNER_DISTANCES_INFO_RESPONSE",
                new CompanyPartnerDistancesInfoResponse(null, null, null).getHeader().getServiceCode());
        assertEquals("API_SHOP_SETTING_DETAIL_REMOVE_RESPONSE",
                new ApiShopSettingDetailRemoveResponse(null, null, null).getHeader().getServiceCode());
    }

    @Test
    public void netClientFramesPacketsWithATenDigitByteLengthHeader() throws Exception {
        String host = System.getProperty("galvazo.push.host");
        String port = System.getProperty("galvazo.push.port");
        // Port 0 lets the system pick a free port, which is read back with getLocalPort. Binding
        // to loopback with a backlog of 1 keeps the server local to the test.
        try (ServerSocket pushServer = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            // The properties are set before the client is built and connects, so the client
            // reaches this server and not the configured push host.
            System.setProperty("galvazo.push.host", "127.0.0.1");
            System.setProperty("galvazo.push.port", String.valueOf(pushServer.getLocalPort()));
            CountDownLatch connected = new CountDownLatch(1);
            CountDownLatch disconnected = new CountDownLatch(1);
            BlockingQueue<String> received = new LinkedBlockingQueue<>();
            // Callbacks may arrive on the client's own threads. The latches and the blocking queue
            // hand the events to the test thread, which waits with a timeout.
            NetClient client = new NetClient(new NetClient.NetClientListener() {
                public void onNetClientConnected() { connected.countDown(); }
                public void onNetClientConnectError(Throwable ex) { }
                public void onNetClientDisconnected(Throwable ex) { disconnected.countDown(); }
                public void onNetClientSent(String message) { }
                public void onNetClientReceived(String message) { received.add(message); }
            });

            // connect() can succeed before accept() runs, because the pending connection waits in
            // the server's backlog.
            assertTrue(client.connect());
            try (Socket peer = pushServer.accept()) {
                assertTrue(connected.await(5, TimeUnit.SECONDS));
                assertEquals(NetClient.ConnectState.Connected, client.getConnectState());

                String ping = ServiceUtils.getInstance().getGson().toJson(new PingRequest("token-1"));
                client.send(ping);
                InputStream in = peer.getInputStream();
                // The frame starts with 10 ASCII digits giving the payload length. readFully is
                // needed because a single read may return fewer bytes than asked for.
                int length = Integer.parseInt(new String(readFully(in, 10), StandardCharsets.US_ASCII));
                // The header counts UTF-8 bytes of the JSON text, not Java chars.
                assertEquals(ping.getBytes(StandardCharsets.UTF_8).length, length);
                assertEquals(ping, new String(readFully(in, length), StandardCharsets.UTF_8));

                // the length counts bytes: Korean text takes three bytes a character
                String answer = "{\"header\":{\"serviceCode\":\"PING_RESPONSE\",\"resultMessage\":\"연결되었습니다\"}}";
                byte[] payload = answer.getBytes(StandardCharsets.UTF_8);
                OutputStream out = peer.getOutputStream();
                // %010d zero-pads the byte count to 10 digits, so a 97-byte payload is sent as
                // 0000000097.
                out.write(String.format("%010d", payload.length).getBytes(StandardCharsets.US_ASCII));
                // The payload is sent in two flushed parts, 20 bytes and then the rest. The client
                // must wait for the full length before it reports a message, and never pass on the
                // first part alone.
                out.write(payload, 0, 20);
                out.flush();
                out.write(payload, 20, payload.length - 20);
                out.flush();
                // poll returns null after 5 seconds with no message, so a missing or partial
                // message fails this equality.
                assertEquals(answer, received.poll(5, TimeUnit.SECONDS));
            }
            // the server closed the socket: the client reports the disconnect
            assertTrue(disconnected.await(5, TimeUnit.SECONDS));
            assertEquals(NetClient.ConnectState.Disconnected, client.getConnectState());
        } finally {
            // restore clears a property that was unset before the test instead of leaving the
            // test's loopback values behind.
            restore("galvazo.push.host", host);
            restore("galvazo.push.port", port);
        }
    }

    @Test
    public void cryptoHelperDecryptsWhatItEncryptsAsTextAndAsBytes() {
        CryptoHelper crypto = CryptoHelper.getInstance(null);

        // Encryption is checked to be deterministic: the same text gives the same ciphertext on a
        // second call.
        String encrypted = crypto.encrypt("pass1234");
        assertNotEquals("pass1234", encrypted);
        assertEquals(encrypted, crypto.encrypt("pass1234"));
        assertEquals("pass1234", crypto.decrypt(encrypted));

        // This input is 24 UTF-8 bytes: six Korean characters at 3 bytes each, two spaces and four
        // digits.
        byte[] plain = "입금 비밀번호 1234".getBytes(StandardCharsets.UTF_8);
        byte[] encryptedBytes = crypto.encrypt(plain);
        assertFalse(Arrays.equals(plain, encryptedBytes));
        // The byte form must come out in whole 16-byte blocks, so a 24-byte input yields a
        // multiple of 16 and never 24.
        assertEquals(0, encryptedBytes.length % 16);
        assertArrayEquals(plain, crypto.decrypt(encryptedBytes));
    }

    @Test
    public void orderStatusTransitionsFollowCanChangeStatusWithItsLaterEntriesForDcAndDb() {
        // A pickup cannot start from SO, but it can from CO.
        assertFalse(canChange(ProcessStatusCode.SO, ProcessStatusCode.DA));
        assertTrue(canChange(ProcessStatusCode.CO, ProcessStatusCode.DA));
        assertTrue(canChange(ProcessStatusCode.DA, ProcessStatusCode.DP));
        assertTrue(canChange(ProcessStatusCode.DP, ProcessStatusCode.DD));
        // DA cannot skip DP and go straight to DD, and DD has no way on to DR.
        assertFalse(canChange(ProcessStatusCode.DA, ProcessStatusCode.DD));
        assertFalse(canChange(ProcessStatusCode.DD, ProcessStatusCode.DR));
        // DC and DB are put twice: the second entry wins
        assertTrue(canChange(ProcessStatusCode.DA, ProcessStatusCode.DC));
        assertFalse(canChange(ProcessStatusCode.DB, ProcessStatusCode.DC));
        assertFalse(canChange(ProcessStatusCode.DP, ProcessStatusCode.DC));
        assertTrue(canChange(ProcessStatusCode.DC, ProcessStatusCode.DB));
        assertFalse(canChange(ProcessStatusCode.DP, ProcessStatusCode.DB));
    }

    /**
     * The map is keyed by the target status and holds the statuses allowed to move into it.
     * containsKey runs first so that a target with no entry gives false and never a
     * NullPointerException from get(to).contains.
     */
    private static boolean canChange(ProcessStatusCode from, ProcessStatusCode to) {
        return BaseOrderStatus.CAN_CHANGE_STATUS.containsKey(to) && BaseOrderStatus.CAN_CHANGE_STATUS.get(to).contains(from);
    }

    /**
     * Loops until exactly length bytes are in. If the stream ends first, it throws EOFException
     * rather than returning a short array that would parse wrongly.
     */
    private static byte[] readFully(InputStream in, int length) throws IOException {
        byte[] data = new byte[length];
        for (int off = 0; off < length; ) {
            int read = in.read(data, off, length - off);
            if (read < 0) {
                throw new java.io.EOFException();
            }
            off += read;
        }
        return data;
    }

    private static void restore(String key, String value) {
        if (value == null) {
            System.clearProperty(key);
        } else {
            System.setProperty(key, value);
        }
    }
}
