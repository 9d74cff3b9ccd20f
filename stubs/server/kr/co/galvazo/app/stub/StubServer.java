/*
 * Stand-in for the Galvazo API server and push server (the real ones cannot be had).
 * A small in-memory server written from the app's callers: JSON packets POSTed to any path
 * (the operation chosen by header.serviceCode) and a TCP push socket (10-digit length header + JSON packet).
 * State is seeded from seed.json beside this file; every answer is computed from that state and the request.
 */
package kr.co.galvazo.app.stub;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

import kr.co.galvazo.app.common.ServiceConstants;
import kr.co.galvazo.app.common.api.ServiceUtils;
import kr.co.galvazo.app.common.packet.Packet;

public class StubServer {

    /** One service: gets the request packet and the caller's rider (null when the token is unknown). */
    interface Handler {
        Packet<?> handle(JsonObject request, StubState.Rider rider) throws Exception;
    }

    /** Services that answer without a login token. */
    private static final List<String> OPEN_SERVICES = java.util.Arrays.asList(
            "VERSION_REQUEST", "STAFF_LOGIN_REQUEST", "NOTICE_SEARCH_REQUEST");

    final Gson gson = ServiceUtils.getInstance().getGson();
    final StubState state;
    private final Map<String, Handler> handlers = new HashMap<>();
    /** How many requests of each service code were answered since the start or the last reset. */
    private final Map<String, Integer> served = new java.util.concurrent.ConcurrentHashMap<>();
    private final List<PushConnection> connections = new CopyOnWriteArrayList<>();
    private HttpServer http;
    private ServerSocket pushSocket;

    public StubServer(StubState state) {
        this.state = state;
        StaffHandlers.register(this);
        OrderHandlers.register(this);
        MessageHandlers.register(this);
        DepositHandlers.register(this);
    }

    void on(String serviceCode, Handler handler) {
        handlers.put(serviceCode, handler);
    }

    /** Starts both servers on 127.0.0.1; port 0 takes a free port. */
    public void start(int apiPort, int pushPort) throws IOException {
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        http = HttpServer.create(new InetSocketAddress(loopback, apiPort), 0);
        http.createContext("/", exchange -> {
            byte[] answer;
            try (InputStream in = exchange.getRequestBody()) {
                answer = dispatch(new String(readAll(in), StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
            }
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=UTF-8");
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();

        pushSocket = new ServerSocket(pushPort, 50, loopback);
        Thread acceptThread = new Thread(() -> {
            while (!pushSocket.isClosed()) {
                try {
                    PushConnection connection = new PushConnection(pushSocket.accept());
                    connections.add(connection);
                    connection.start();
                } catch (IOException ex) {
                    // closed
                }
            }
        }, "stub-push-accept");
        acceptThread.setDaemon(true);
        acceptThread.start();
    }

    public int getApiPort() {
        return http.getAddress().getPort();
    }

    public int getPushPort() {
        return pushSocket.getLocalPort();
    }

    /** Points the app's settings (ServiceConstants) at this server. */
    public void pointAppHere() {
        System.setProperty("galvazo.api.url", "http://127.0.0.1:" + getApiPort() + "/");
        System.setProperty("galvazo.notice.url", "http://127.0.0.1:" + getApiPort() + "/anyjoin.delivery/common/notice-rest.php");
        System.setProperty("galvazo.push.host", "127.0.0.1");
        System.setProperty("galvazo.push.port", String.valueOf(getPushPort()));
    }

    public void stop() {
        http.stop(0);
        try {
            pushSocket.close();
        } catch (IOException ignored) {
        }
        for (PushConnection connection : connections) {
            connection.close();
        }
    }

    /** Back to the seed state (tests): every field of the state is loaded again, and push sockets are closed. */
    public void reset() throws Exception {
        StubState fresh = StubState.loadSeed();
        synchronized (state) {
            for (java.lang.reflect.Field field : StubState.class.getDeclaredFields()) {
                if (!java.lang.reflect.Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    field.set(state, field.get(fresh));
                }
            }
        }
        served.clear();
        dropPushConnections();
    }

    public int served(String serviceCode) {
        return served.getOrDefault(serviceCode, 0);
    }

    /** Closes every push socket (the app is expected to reconnect). */
    public void dropPushConnections() {
        for (PushConnection connection : connections) {
            connection.close();
        }
    }

    /** The version record the server answers VERSION_REQUEST with (tests change it before the app asks). */
    public kr.co.galvazo.app.common.packet.response.VersionResponse.Data version() {
        return state.version;
    }

    /** A rider account by login id, with what only the server knows (password, pings...). */
    public StubState.Rider rider(String id) {
        synchronized (state) {
            return state.rider(id);
        }
    }

    /** Number of open push sockets that have refreshed their session, per rider no. */
    public int pushConnectionCount(int staffNo) {
        int count = 0;
        for (PushConnection connection : connections) {
            if (connection.rider != null && connection.rider.staff.getNo() == staffNo && !connection.socket.isClosed()) {
                count++;
            }
        }
        return count;
    }

    String dispatch(String text) {
        JsonObject request = new JsonParser().parse(text).getAsJsonObject();
        JsonObject header = request.getAsJsonObject("header");
        String serviceCode = header.get("serviceCode").getAsString();
        served.merge(serviceCode, 1, Integer::sum);
        String token = header.has("token") && !header.get("token").isJsonNull() ? header.get("token").getAsString() : null;
        StubState.Rider rider = state.riderByToken(token);
        Packet<?> response;
        try {
            Handler handler = handlers.get(serviceCode);
            if (handler == null) {
                response = StubState.fail(Packet.RESULT_ERROR, "unknown service " + serviceCode);
            } else if (rider == null && !OPEN_SERVICES.contains(serviceCode)) {
                response = StubState.fail(Packet.RESULT_LOGIN_TOKEN, "로그인 정보가 없습니다.");
            } else {
                synchronized (state) {
                    response = handler.handle(request, rider);
                }
            }
        } catch (Exception ex) {
            response = StubState.fail(Packet.RESULT_ERROR, String.valueOf(ex));
        }
        if (!Packet.RESULT_SUCCESS.equals(response.getHeader().getResultCode())) {
            // a failure answers under the service's own response code
            response.getHeader().setServiceCode(serviceCode.replace(Packet.SERVICE_POSTFIX_REQUEST, Packet.SERVICE_POSTFIX_RESPONSE));
        }
        return gson.toJson(response);
    }

    <F> F form(JsonObject request, Class<F> formClass) {
        return gson.fromJson(request.get("body"), formClass);
    }

    /**
     * A copy of target with every field the form sets laid over it: the app sends partial forms,
     * so null, zero and false stand for "not sent".
     */
    @SuppressWarnings("unchecked")
    <T> T overlay(T target, Object form) {
        JsonObject merged = gson.toJsonTree(target).getAsJsonObject();
        for (Map.Entry<String, com.google.gson.JsonElement> field : gson.toJsonTree(form).getAsJsonObject().entrySet()) {
            com.google.gson.JsonElement value = field.getValue();
            boolean unset = value.isJsonNull()
                    || value.isJsonPrimitive() && value.getAsJsonPrimitive().isNumber() && value.getAsDouble() == 0
                    || value.isJsonPrimitive() && value.getAsJsonPrimitive().isBoolean() && !value.getAsBoolean();
            if (!unset) {
                merged.add(field.getKey(), value);
            }
        }
        return (T) gson.fromJson(merged, target.getClass());
    }

    /** A message from a shop or the branch to a rider or to all riders of a company (see MessageHandlers.store). */
    public kr.co.galvazo.app.common.model.dto.MessageLogDto sendMessage(kr.co.galvazo.app.common.model.dto.MessageLogDto message) {
        return MessageHandlers.store(this, message);
    }

    /** Sends a push packet to every connected rider the filter accepts (null: all). */
    void push(Packet<?> packet, java.util.function.Predicate<StubState.Rider> to) {
        String json = gson.toJson(packet);
        for (PushConnection connection : connections) {
            if (connection.rider != null && (to == null || to.test(connection.rider))) {
                connection.send(json);
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) >= 0) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }

    /** One push socket: frames are a 10-digit length header then the UTF-8 JSON packet. */
    private class PushConnection extends Thread {
        final Socket socket;
        volatile StubState.Rider rider;

        PushConnection(Socket socket) {
            super("stub-push-connection");
            this.socket = socket;
            setDaemon(true);
        }

        @Override
        public void run() {
            try (InputStream in = new BufferedInputStream(socket.getInputStream())) {
                while (true) {
                    int length = Integer.parseInt(new String(readFully(in, 10), StandardCharsets.UTF_8), 10);
                    String text = new String(readFully(in, length), StandardCharsets.UTF_8);
                    JsonObject request = new JsonParser().parse(text).getAsJsonObject();
                    String serviceCode = request.getAsJsonObject("header").get("serviceCode").getAsString();
                    String answer = dispatch(text);
                    if ("STAFF_REFRESH_REQUEST".equals(serviceCode)) {
                        JsonObject header = request.getAsJsonObject("header");
                        rider = state.riderByToken(header.has("token") ? header.get("token").getAsString() : null);
                    }
                    send(answer);
                }
            } catch (Exception ex) {
                close();
            }
        }

        synchronized void send(String json) {
            try {
                byte[] payload = json.getBytes(StandardCharsets.UTF_8);
                OutputStream out = socket.getOutputStream();
                out.write(String.format(ServiceConstants.HEADER_FORMAT, payload.length).getBytes(StandardCharsets.UTF_8));
                out.write(payload);
                out.flush();
            } catch (IOException ex) {
                close();
            }
        }

        void close() {
            connections.remove(this);
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }

        private byte[] readFully(InputStream in, int length) throws IOException {
            byte[] data = new byte[length];
            int off = 0;
            while (off < length) {
                int read = in.read(data, off, length - off);
                if (read < 0) {
                    throw new java.io.EOFException();
                }
                off += read;
            }
            return data;
        }
    }

    /** Starts the server: args [apiPort] [pushPort] [seed.json]; prints the ports and the seed logins. */
    public static void main(String[] args) throws Exception {
        int apiPort = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        int pushPort = args.length > 1 ? Integer.parseInt(args[1]) : 2202;
        StubState state;
        if (args.length > 2) {
            try (Reader reader = new InputStreamReader(Files.newInputStream(Paths.get(args[2])), StandardCharsets.UTF_8)) {
                state = StubState.load(reader);
            }
        } else {
            state = StubState.loadSeed();
        }
        StubServer server = new StubServer(state);
        server.start(apiPort, pushPort);
        System.out.println("Galvazo stub server: API http://127.0.0.1:" + server.getApiPort() + "/ push 127.0.0.1:" + server.getPushPort());
        List<String> logins = new ArrayList<>();
        for (StubState.Rider rider : state.riders) {
            logins.add(rider.staff.getId() + " / " + rider.pwd);
        }
        System.out.println("Seed logins (id / password): " + logins);
    }
}
