/*
 * Keeps one TCP connection to the push host and port from ServiceConstants and exchanges
 * length-prefixed UTF-8 text over it. connect() starts ConnectThread, which opens the socket and
 * streams, marks Connected, starts ReceiveThread and reports success. ReceiveThread alternates
 * between a 10-byte decimal length header and a payload of that length, which send() mirrors.
 * disconnect() closes the shared socket and streams and reports the drop once.
 */
package kr.co.galvazo.app.common.service;

import android.support.annotation.NonNull;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import kr.co.galvazo.app.common.ServiceConstants;

/**
 * ************************************************************
 * <p>
 * 푸시서버 연결 클래스
 * <p>
 * <p>
 * *************************************************************
 */
public class NetClient {
    /**
     * Created by ConnectThread and set to null by disconnect; a send before connecting hits a null
     * stream, which the catch turns into a disconnect with no callback.
     */
    private Socket socket;                                    // 소켓
    private BufferedInputStream socketInput;                // 소켓 input스트림
    private BufferedOutputStream socketOutput;                // 소켓 output스트림
    private NetClientListener listener;                // 이벤트 리스너
    private ConnectState connectState;                        // 접속 상태

    public enum ConnectState {                        // 접속 상태
        Disconnected,                                                // 미접속
        Connecting,                                                // 접속중
        Connected                                                // 접속완료
    }

    /**
     * 푸시서버 접속
     */
    public class ConnectThread extends Thread implements Runnable {
        public void run() {
            socket = new Socket(); // 로컬 소켓 객체 생성
            String ip = ServiceConstants.getPushHost();
            int port = ServiceConstants.getPushPort();
            InetSocketAddress socketAddress = new InetSocketAddress(ip, port);
            try {
                // Has no timeout argument, so it blocks until connected or failed; an IOException
                // goes to disconnect(true, ...), which reports onNetClientConnectError.
                socket.connect(socketAddress);

                socketOutput = new BufferedOutputStream(socket.getOutputStream());
                socketInput = new BufferedInputStream(socket.getInputStream());

                // Must come before starting ReceiveThread, whose loop runs only while the state is
                // Connected.
                connectState = ConnectState.Connected;

                ReceiveThread receiveThread = new ReceiveThread();
                receiveThread.start();

                listener.onNetClientConnected();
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
        /**
         * Exactly 10 bytes of decimal text, e.g. "0000000005" parses to 5.
         */
        byte[] headerBytes = new byte[10]; // 수신받은 헤더 데이터 저장됨.
        /**
         * -1 means the next read is a header; any other value is the length of the pending
         * payload.
         */
        private int payloadLength = -1;                    // 페이로드 길이 (-1로 기본 값 설정됨.)

        ReceiveThread() {
            super();
        }

        public void run() {
            try {
                // Ends when disconnect changes the state; a read blocked at that moment fails on
                // the closed socket instead.
                while (connectState == ConnectState.Connected) {
                    if (payloadLength == -1) { // 페이로드가 아직 지정이 안되었을 때는
                        // 헤더 읽기
                        readFully(headerBytes); // 헤더 읽기
                        // Non-digit text, space padding included, throws NumberFormatException,
                        // caught below as a disconnect; a sign is accepted, hence the negative
                        // check.
                        payloadLength = Integer.parseInt(new String(headerBytes, "UTF-8"), 10); // 헤더에서 페이로드길이를 획득한다.
                        if (payloadLength < 0) {
                            throw new IOException("Invalid payload length: " + payloadLength);
                        }
                    } else {
                        // 컨텐츠 읽기
                        byte[] payload = readPayload(payloadLength); // 페이로드 읽기 (수신된 만큼 버퍼 확장)
                        String text = new String(payload, "UTF-8"); // 수신받은 페이로드를 스트링으로 만듦
                        listener.onNetClientReceived(text);

                        // 초기화
                        payloadLength = -1; // 페이로드 초기화 (다시 헤더를 구해야 해서)
                    }
                }
            } catch (IOException ex) {
                disconnect(false, ex);
            } catch (Exception ex) {
                disconnect(false, ex);
            }
        }

        /**
         * 데이터 읽기
         */
        private void readFully(byte[] data) throws IOException {
            int len = data.length;
            int off = 0;
            int readLen;

            do {
                // read may return fewer bytes than asked, so the offset advances until the whole
                // array is filled.
                readLen = socketInput.read(data, off, len - off);
                if (readLen < 0) {
                    throw new EOFException();
                }
                off = off + readLen; // offset 을 늘려줌.
            } while (len - off > 0);
        }

        /**
         * 페이로드 읽기
         */
        private byte[] readPayload(int length) throws IOException {
            // For length 20000 the chunk is 8192 and reads take at most 8192, 8192, 3616 bytes;
            // length 0 gives 1 and skips the loop.
            int chunkSize = Math.max(1, Math.min(length, 8192));
            ByteArrayOutputStream out = new ByteArrayOutputStream(chunkSize);
            byte[] chunk = new byte[chunkSize];
            int remaining = length;
            while (remaining > 0) {
                // Never asks for more than remaining, so the next header stays in the stream.
                int readLen = socketInput.read(chunk, 0, Math.min(remaining, chunk.length));
                if (readLen < 0) {
                    throw new EOFException();
                }
                out.write(chunk, 0, readLen);
                remaining -= readLen;
            }
            return out.toByteArray();
        }
    }

    /**
     * 이벤트 리스너
     */
    public interface NetClientListener {
        /**
         * Callbacks run on the thread that triggers them: ConnectThread, ReceiveThread, or the
         * caller of send or disconnect.
         */
        public void onNetClientConnected();                //접속완료

        public void onNetClientConnectError(Throwable ex);         //접속 에러

        public void onNetClientDisconnected(Throwable ex);         //접속종료

        public void onNetClientSent(String message);               //데이타 송신완료

        public void onNetClientReceived(String message);           //데이타 수신완료
    }

    /**
     * 생성자
     */
    public NetClient(@NonNull NetClientListener listener) {
        this.listener = listener;
        this.connectState = ConnectState.Disconnected;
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
        // Returns false while Connecting or Connected; true only means the attempt started, and
        // the outcome arrives through the listener.
        if (connectState != ConnectState.Disconnected) return false;

        connectState = ConnectState.Connecting;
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
        // Each close has its own try so a null or failing stream does not skip the others.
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

        // Only the first call after a connection or attempt notifies the listener; a receive
        // thread failing after an explicit disconnect finds Disconnected and stays silent.
        if (connectState != ConnectState.Disconnected) {
            connectState = ConnectState.Disconnected;
            if (tryConnect) {
                listener.onNetClientConnectError(ex);
            } else {
                listener.onNetClientDisconnected(ex);
            }
        }
    }

    /**
     * 데이타 보내기
     */
    public synchronized void send(String str) {
        // synchronized keeps the header and body of concurrent sends from interleaving.
        try {
            byte[] data = str.getBytes("UTF-8");
            // The header counts UTF-8 bytes, not characters: for "가a" it is formatted from 4.
            byte[] dataLen = String.format(ServiceConstants.HEADER_FORMAT, data.length).getBytes("UTF-8");
            socketOutput.write(dataLen);
            socketOutput.write(data);
            socketOutput.flush();
            listener.onNetClientSent(str);
        } catch (IOException ex) {
            disconnect(false, ex);
        } catch (Exception ex) {
            disconnect(false, ex);
        }
    }

}
