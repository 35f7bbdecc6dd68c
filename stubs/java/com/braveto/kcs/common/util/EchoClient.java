// Stand-in for the Braveto KCS SDK's EchoClient (vendor jar, not in the tree): one request/reply exchange with the VAN
// server over TCP. sendData connects, writes the request, and returns every byte the server sends back until it closes
// the connection or stays silent for the read timeout.
package com.braveto.kcs.common.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;

public class EchoClient {
    private static final int CONNECT_TIMEOUT_MS = 10000;
    private static final int READ_TIMEOUT_MS = 30000;

    public byte[] sendData(byte[] data, String ip, int port) throws IOException {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(ip, port), CONNECT_TIMEOUT_MS);
            socket.setSoTimeout(READ_TIMEOUT_MS);
            socket.getOutputStream().write(data);
            socket.getOutputStream().flush();
            InputStream in = socket.getInputStream();
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            try {
                int n;
                while ((n = in.read(buffer)) > 0) {
                    reply.write(buffer, 0, n);
                }
            } catch (SocketTimeoutException e) {
                if (reply.size() == 0) {
                    throw e;
                }
            }
            return reply.toByteArray();
        }
    }
}
