package app.ads.util;

import android.os.SystemClock;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.ByteBuffer;

/**
 * Asks an SNTP server (RFC 4330) for the time over UDP. The system properties "ntp.host" and
 * "ntp.port" (default 123) send the question to another server, such as a local stand-in.
 */
public class NtpClient {

    /** Seconds from 1900, where NTP counts from, to 1970. */
    private static final long SECONDS_1900_TO_1970 = 2208988800L;

    private long ntpTime;
    private long ntpTimeReference;

    /** True when the server answered within timeoutMs; the two getters then hold its time. */
    public boolean requestTime(String host, int timeoutMs) {
        String server = System.getProperty("ntp.host", host);
        // Integer.getInteger falls back to 123 when the property is absent or not a number.
        int port = Integer.getInteger("ntp.port", 123);
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setSoTimeout(timeoutMs);
            // 48 bytes is the fixed SNTP header; the same buffer is reused to receive the reply.
            byte[] packet = new byte[48];
            // Leap indicator 0, version in bits 3-5 and mode in bits 0-2, giving 27 (0x1B).
            packet[0] = 3 << 3 | 3; // version 3, client mode 3
            // elapsedRealtime is monotonic, so a change to the wall clock cannot distort the round
            // trip.
            long sent = SystemClock.elapsedRealtime();
            socket.send(new DatagramPacket(packet, 48, InetAddress.getByName(server), port));
            // Blocks for at most timeoutMs. A timeout is an IOException, so the method returns
            // false.
            socket.receive(new DatagramPacket(packet, 48));
            long received = SystemClock.elapsedRealtime();
            long serverReceived = millis(packet, 32);
            // Offsets 32 and 40 hold the server's receive and transmit stamps. Example: a 100 ms
            // round trip with 20 ms spent in the server gives serverSent + 40.
            long serverSent = millis(packet, 40);
            // The reply's transmit time plus half the round trip spent outside the server.
            ntpTime = serverSent + (received - sent - (serverSent - serverReceived)) / 2;
            // Callers add the time elapsed since this reference to ntpTime to get the current
            // server time.
            ntpTimeReference = received;
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Server time (ms since 1970) at the moment getNtpTimeReference() was taken. */
    public long getNtpTime() {
        return ntpTime;
    }

    /** SystemClock.elapsedRealtime() when the reply arrived. */
    public long getNtpTimeReference() {
        return ntpTimeReference;
    }

    /** The NTP timestamp at offset (seconds since 1900, then a 32-bit fraction) as ms since 1970. */
    private static long millis(byte[] packet, int offset) {
        ByteBuffer buffer = ByteBuffer.wrap(packet);
        // & 0xffffffffL reads the field as unsigned, since the seconds since 1900 exceed
        // Integer.MAX_VALUE.
        long seconds = buffer.getInt(offset) & 0xffffffffL;
        long fraction = buffer.getInt(offset + 4) & 0xffffffffL;
        // The fraction is in units of 2^-32 s, so 0x80000000 gives 500 ms; fraction * 1000 stays
        // below 2^42, well within a long.
        return (seconds - SECONDS_1900_TO_1970) * 1000 + (fraction * 1000 >>> 32);
    }
}
