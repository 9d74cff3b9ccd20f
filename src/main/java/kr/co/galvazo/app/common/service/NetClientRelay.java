/*
 * Keeps one TCP connection to a relay server and turns its framed byte stream into string events
 * for a listener. connect() sets the state to Connecting and starts ConnectThread, which opens the
 * socket, sets Connected, starts ReceiveThread and reports success. ReceiveThread reads frames
 * while the state stays Connected. Failures from either thread or from send() go through
 * disconnect(), which closes the streams and reports the end of the connection once. The
 * connectState field is shared by the caller and both threads.
 */
package kr.co.galvazo.app.common.service;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import kr.co.galvazo.app.common.common.PreferenceHelper;

/**
 * ************************************************************
 * <p>
 * 계측기서버 연결 클래스
 * <p>
 * <p>
 * *************************************************************
 */
public class NetClientRelay {
    private final static byte STX = 0x02;                                        // ascii값 02
    private final static byte ETX = 0x03;                                        // ascii값 03
    /**
     * Full frame length including STX and ETX, so only payloads of MAX_READ_BUFFER - 2 = 34 bytes
     * are delivered.
     */
    private final static int MAX_READ_BUFFER = 36;                               // 읽는 크기
    /**
     * Charset used to decode received payloads into strings.
     */
    private final static String CHAR_SET = "KSC5601";

    private Socket socket;                                    // 소켓
    private BufferedInputStream socketInput;                // 소켓 input스트림
    private BufferedOutputStream socketOutput;                // 소켓 output스트림
    private NetClientRelayListener listener;                // 이벤트 리스너
    private Context context;
    private ConnectState connectState;                        // 접속 상태
    private PreferenceHelper preferenceHelper;
    /**
     * Collects the payload bytes between STX and ETX; it is reused across frames and replaced on
     * each connect().
     */
    private byte[] readBuffer;

    public enum ConnectState {                        // 접속 상태
        Disconnected,                                                // 미접속
        Connecting,                                                // 접속중
        Connected                                                // 접속완료
    }

    /**
     * 서버 접속
     */
    public class ConnectThread extends Thread implements Runnable {
        public void run() {
            socket = new Socket(); // 로컬 소켓 객체 생성
            String ip = preferenceHelper.getRelayUrl().getProdTcpIp();
            int port = preferenceHelper.getRelayUrl().getProdTcpPort();
            // An empty stored IP or a zero stored port falls back to the fixed default address and
            // port below.
            if (TextUtils.isEmpty(ip)) {
                ip = "203.0.113.10";
            }
            if (port == 0) {
                port = 48808;
            }
            InetSocketAddress socketAddress = new InetSocketAddress(ip, port);
            try {
                // Blocks with no timeout until the socket connects or fails; an IOException here
                // is reported as a connect error because disconnect gets tryConnect true.
                socket.connect(socketAddress);

                socketOutput = new BufferedOutputStream(socket.getOutputStream());
                socketInput = new BufferedInputStream(socket.getInputStream());

                // Must be set before ReceiveThread starts, since its loop runs only while the
                // state is Connected.
                connectState = ConnectState.Connected;

                ReceiveThread receiveThread = new ReceiveThread();
                receiveThread.start();

                listener.onNetClientRelayConnected();
            } catch (IOException ex) {
                disconnect(true, ex);
            } catch (Exception ex) {
                disconnect(false, ex);
            }
        }
    }

    /**
     * 수신처리 핸들러
     */
    private class ReceiveThread extends Thread implements Runnable {

        public void run() {
            int intChar;
            boolean isStart = false;
            int readBytes = 0;

            try {
                // Each outer pass reads one frame: bytes before STX are skipped and bytes after it
                // are collected until ETX, so "x STX <34 bytes> ETX" gives readBytes 34 and one
                // delivered message.
                while (connectState == ConnectState.Connected) {
                    // STX 이후부터 ETX 전까지의 바이트를 버퍼에 모은다
                    while ((intChar = socketInput.read()) != -1) {
                        if (isStart) {
                            if (intChar == ETX) {
                                break;
                            }
                            readBuffer[readBytes++] = (byte) intChar;
                        }

                        // An ETX also ends the frame when no STX came first, which leaves
                        // readBytes at 0 so nothing is delivered.
                        if (intChar == ETX) {
                            break;
                        } else if (intChar == STX) {
                            isStart = true;
                        }
                    }

                    // End of stream means the server closed the connection, and it is reported as
                    // a normal disconnect with a null cause.
                    if (intChar == -1) {
                        disconnect(false, null);
                        break;
                    }

                    if (readBytes != 0) {
                        String result = new String(readBuffer, 0, readBytes, CHAR_SET);
                        // Frames of any other length are decoded but dropped without a callback.
                        if (readBytes == MAX_READ_BUFFER - 2) {
                            listener.onNetClientRelayReceived(result);
                        }
                    }
                    // Resetting here lets the next pass start a fresh frame.
                    isStart = false;
                    readBytes = 0;
                }
            } catch (IOException e) {
                // Closing the socket in disconnect() makes the blocked read throw, and this second
                // disconnect call stays silent because the state is already Disconnected.
                disconnect(false, e);
            } catch (Exception e) {
                disconnect(false, e);
            }
        }
    }

    /**
     * 이벤트 리스너
     */
    public interface NetClientRelayListener {
        public void onNetClientRelayConnected();                   //접속완료

        public void onNetClientRelayConnectError(Throwable ex);    //접속 에러

        public void onNetClientRelayDisconnected(Throwable ex);    //접속종료

        public void onNetClientRelayReceived(String message);      //데이타 수신완료
    }

    /**
     * 생성자
     */
    public NetClientRelay(@NonNull NetClientRelayListener listener, Context context) {
        // The listener is called on the worker threads, not on the thread that created this
        // object.
        this.listener = listener;
        this.context = context;
        this.connectState = ConnectState.Disconnected;
        preferenceHelper = PreferenceHelper.getInstance(context);
    }

    /**
     * 연결상태 획득하기
     */
    public ConnectState getConnectState() {
        return connectState;
    }

    /**
     * 접속
     */
    public boolean connect() {
        // Returns false while connecting or connected; true only means the connect thread was
        // started, and the outcome arrives through the listener.
        if (connectState != ConnectState.Disconnected) return false;

        connectState = ConnectState.Connecting;

        readBuffer = new byte[MAX_READ_BUFFER];
        ConnectThread connectThread = new ConnectThread();
        connectThread.start();

        return true;
    }

    /**
     * 접속해제하기
     *
     * @param tryConnect true인 경우 접속 중에 접속끊김, false인 경우 접속후 접속끊김, 발생원인이 통상적인 경우 Throwable는 null이다.
     */
    public void disconnect(boolean tryConnect, Throwable ex) {
        // Each close is attempted on its own so a null or failing stream does not keep the others
        // from closing.
        try {
            socketInput.close();
        } catch (Exception ignored) {
        }
        try {
            socketOutput.close();
        } catch (Exception ignored) {
        }
        try {
            socket.close();
        } catch (Exception ignored) {
        }
        socketInput = null;
        socketOutput = null;
        socket = null;

        // This state check makes the listener hear about each connection's end once, even when
        // both threads and send() call disconnect.
        if (connectState != ConnectState.Disconnected) {
            connectState = ConnectState.Disconnected;
            if (tryConnect) {
                listener.onNetClientRelayConnectError(ex);
            } else {
                listener.onNetClientRelayDisconnected(ex);
            }
        }
    }

    /**
     * 데이타 보내기
     */
    public synchronized void send(String str) {
        // synchronized keeps concurrent sends from interleaving their bytes; the string is written
        // as UTF-8 exactly as given, with no STX or ETX added here.
        try {
            byte[] data = str.getBytes("UTF-8");
            socketOutput.write(data);
            socketOutput.flush();
        } catch (IOException ex) {
            disconnect(false, ex);
        } catch (Exception ex) {
            disconnect(false, ex);
        }
    }
}
