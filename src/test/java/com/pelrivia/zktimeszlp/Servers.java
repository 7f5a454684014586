package com.pelrivia.zktimeszlp;

import stub.server.BackendServer;
import stub.server.NtpServer;

/**
 * Starts the backend and NTP stand-ins on 127.0.0.1 once per JVM and points the app at them
 * through its settings (backend.url, ntp.host, ntp.port; ping.host for the delay pings). Call
 * before the app starts.
 */
public final class Servers {

    private Servers() {
    }

    public static synchronized void start() {
        // backend.url is set last, so its presence means all the earlier steps succeeded. Later
        // calls in the same JVM return here. Synchronization keeps two callers from starting the
        // servers twice.
        if (System.getProperty("backend.url") != null) {
            return;
        }
        try {
            // Port 0 lets the system choose a free port. The chosen ports are read back through
            // port() and url().
            BackendServer backend = new BackendServer(0);
            backend.start();
            NtpServer ntp = new NtpServer(0);
            ntp.start();
            System.setProperty("ntp.host", "127.0.0.1");
            System.setProperty("ntp.port", String.valueOf(ntp.port()));
            System.setProperty("ping.host", "127.0.0.1");
            System.setProperty("backend.url", backend.url());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
