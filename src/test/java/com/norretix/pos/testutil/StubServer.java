/*
 * Runs the Python server script as a child process on a loopback port the system picks (--port 0),
 * with a new temporary state directory and one --register-mac argument per given MAC. The
 * constructor reads the process output until a line carrying the URL gives the port, then hands
 * the rest of the output to a daemon thread so the child never blocks on a full pipe. url() feeds
 * the app's serverUrl pref, get and post send HTTP requests and return the body text, and close()
 * ends the process, so the class fits try-with-resources.
 */
package com.norretix.pos.testutil;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Starts the back-office server stand-in (stubs/server/server.py) on a free loopback port, with its own state dir. */
public final class StubServer implements AutoCloseable {
    private final Process process;
    public final int port;
    public final File stateDir;

    public StubServer(String... registerMacs) throws Exception {
        // A new directory for each instance, so two servers never share state; close() only ends
        // the process and leaves the directory in place.
        stateDir = Files.createTempDirectory("stub-state").toFile();
        java.util.List<String> cmd = new java.util.ArrayList<>(java.util.Arrays.asList(
                "python3", "stubs/server/server.py", "--port", "0", "--state", stateDir.getPath()));
        for (String mac : registerMacs) {
            cmd.add("--register-mac");
            cmd.add(mac);
        }
        // stderr is merged into stdout, so one reader sees both and one drain thread keeps both
        // from filling.
        process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
        Pattern ready = Pattern.compile("http://127\\.0\\.0\\.1:(\\d+)/");
        String line;
        int found = -1;
        // readLine blocks with no timeout; when the process exits without printing the URL it
        // gives null and the constructor throws.
        while ((line = out.readLine()) != null) {
            Matcher m = ready.matcher(line);
            if (m.find()) {
                found = Integer.parseInt(m.group(1));
                break;
            }
        }
        if (found < 0) {
            throw new IllegalStateException("server stand-in did not start");
        }
        port = found;
        // The reader must keep draining after startup, or a full output pipe would stall the
        // server.
        Thread drain = new Thread(() -> {
            try {
                while (out.readLine() != null) { }
            } catch (Exception ignored) {
            }
        });
        drain.setDaemon(true);
        drain.start();
    }

    /** The value the app's pref serverUrl takes to reach this server. */
    public String url() {
        return "http://127.0.0.1:" + port + "/";
    }

    public String get(String path) throws Exception {
        return request("GET", path, null);
    }

    public String post(String path, String json) throws Exception {
        return request("POST", path, json);
    }

    private String request(String method, String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url() + path.replaceFirst("^/", "")).openConnection();
        c.setRequestMethod(method);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream os = c.getOutputStream()) {
                os.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        // For a status of 400 or more the body is read from the error stream, so an error body
        // comes back as text instead of an IOException, and the caller cannot tell it from a
        // success by the return value.
        InputStream in = c.getResponseCode() >= 400 ? c.getErrorStream() : c.getInputStream();
        if (in == null) {
            // getErrorStream gives null when the error response has no body, which is returned as
            // an empty string.
            return "";
        }
        try (InputStream is = in) {
            return new String(is.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Override
    public void close() {
        // destroy() asks the process to end and returns without waiting for it.
        process.destroy();
    }
}
