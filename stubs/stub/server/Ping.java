// Stand-in for the system's ping program, which NetworkDelayDialog runs as
// "ping -n -c 1 -s 64 host" and which hosts without it (or without ICMP rights) lack. Point the
// dialog at it with the system property ping.command ("java -cp target/classes stub.server.Ping").
package stub.server;

import java.io.IOException;
import java.net.InetAddress;
import java.util.Locale;

/**
 * Reaches the host named last on the command line once (InetAddress.isReachable: ICMP echo, or a
 * TCP probe where ICMP is not allowed) and prints the round trip as ping does; exits 1 with no
 * reply, as ping does.
 */
public final class Ping {

    private Ping() {
    }

    public static void main(String[] args) throws IOException {
        InetAddress address = InetAddress.getByName(args[args.length - 1]);
        long start = System.nanoTime();
        if (!address.isReachable(1000)) {
            System.exit(1);
        }
        double millis = (System.nanoTime() - start) / 1e6;
        System.out.printf(Locale.US, "64 bytes from %s: icmp_seq=1 ttl=64 time=%.3f ms%n",
                address.getHostAddress(), millis);
    }
}
