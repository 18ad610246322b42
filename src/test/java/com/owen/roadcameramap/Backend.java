package com.owen.roadcameramap;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.Arrays;

import backend.BackendServer;

/**
 * Starts the backend stand-in (stubs/backend) in the test's JVM on a free port and points the
 * app at it through its settings, as build/start.sh does for the start.
 */
public final class Backend {
    private static String shared;

    private Backend() {
    }

    /** The one stand-in with the default answers, started on first use. */
    public static synchronized String start() throws IOException {
        if (shared == null) {
            shared = start(new String[0]);
        }
        return use(shared);
    }

    /** A new stand-in started with the given options (e.g. "--app-version", "999"). */
    public static String start(String... options) throws IOException {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        String[] args = Arrays.copyOf(options, options.length + 1);
        args[options.length] = String.valueOf(port);
        BackendServer.main(args);
        return use("http://127.0.0.1:" + port + "/");
    }

    /** Points the app at the stand-in at base; apps created from now on talk to it. */
    public static String use(String base) {
        System.setProperty("roadcameramap.api.url", base + "api/");
        System.setProperty("roadcameramap.weather.url", base + "opendata/");
        return base;
    }
}
