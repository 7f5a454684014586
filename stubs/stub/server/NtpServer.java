// Stand-in for an NTP server (the app asks ntp7.aliyun.com), which can't be reached: a small SNTP
// responder on 127.0.0.1 for app.ads.util.NtpClient (system properties ntp.host and ntp.port).
package stub.server;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * Answers each client request (mode 3) with its clock: mode 4, stratum 1, the request's transmit
 * timestamp as originate, and receive and transmit timestamps of now. Its clock is the system clock
 * moved by the offset it was made with, so a client sees that offset.
 * Start it with {@code java -cp target/classes stub.server.NtpServer [port [offsetMillis]]}.
 */
public class NtpServer {
    /** Seconds from 1900 (NTP's epoch) to 1970 (Java's). */
    private static final long EPOCH_OFFSET_SECONDS = 2208988800L;

    private final DatagramSocket socket;
    private final long offsetMillis;

    /** Port 0 picks a free port. */
    public NtpServer(int port) throws IOException {
        this(port, 0);
    }

    public NtpServer(int port, long offsetMillis) throws IOException {
        socket = new DatagramSocket(port, InetAddress.getByName("127.0.0.1"));
        this.offsetMillis = offsetMillis;
    }

    public void start() {
        Thread thread = new Thread(this::serve, "ntp-stand-in");
        thread.setDaemon(true);
        thread.start();
    }

    public void stop() {
        socket.close();
    }

    public int port() {
        return socket.getLocalPort();
    }

    private void serve() {
        byte[] buffer = new byte[48];
        while (!socket.isClosed()) {
            DatagramPacket request = new DatagramPacket(buffer, buffer.length);
            try {
                socket.receive(request);
                long received = System.currentTimeMillis() + offsetMillis;
                if (request.getLength() < 48 || (buffer[0] & 0x7) != 3) {
                    continue;
                }
                byte[] reply = new byte[48];
                reply[0] = (byte) (buffer[0] & 0x38 | 4);  // leap 0, the request's version, mode 4
                reply[1] = 1;                                // stratum 1
                reply[2] = buffer[2];                        // poll
                reply[3] = (byte) -20;                       // precision about a microsecond
                System.arraycopy("LOCL".getBytes(), 0, reply, 12, 4);
                // The reference timestamp is the receive time here; a real NTP server sends the
                // time its clock was last set.
                writeTimestamp(reply, 16, received);
                System.arraycopy(buffer, 40, reply, 24, 8);  // originate = request's transmit
                writeTimestamp(reply, 32, received);
                writeTimestamp(reply, 40, System.currentTimeMillis() + offsetMillis);
                socket.send(new DatagramPacket(reply, reply.length, request.getSocketAddress()));
            } catch (IOException e) {
                // socket closed by stop(), or one reply lost: the loop condition decides
            }
        }
    }

    /** Writes millis since 1970 as an NTP timestamp (seconds since 1900 and a 32-bit fraction). */
    private static void writeTimestamp(byte[] buffer, int offset, long millis) {
        long seconds = millis / 1000 + EPOCH_OFFSET_SECONDS;
        long fraction = (millis % 1000) * 0x100000000L / 1000;
        for (int i = 0; i < 4; i++) {
            buffer[offset + i] = (byte) (seconds >> (24 - 8 * i));
            buffer[offset + 4 + i] = (byte) (fraction >> (24 - 8 * i));
        }
    }

    /** Runs the server until the process ends; prints its port. */
    public static void main(String[] args) throws IOException {
        NtpServer ntp = new NtpServer(args.length > 0 ? Integer.parseInt(args[0]) : 0,
                args.length > 1 ? Long.parseLong(args[1]) : 0);
        System.out.println(ntp.port());
        ntp.serve();
    }
}
