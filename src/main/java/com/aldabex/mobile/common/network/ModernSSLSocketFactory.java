/*
 * Wraps the socket factory of a given SSLContext and hands out its sockets with TLS 1.2 and 1.3 as
 * the only enabled protocols, whenever the socket supports at least one of them. Each createSocket
 * overload passes its arguments straight to the delegate and runs the new socket through restrict.
 * Cipher suite queries go to the delegate unchanged.
 */
package com.aldabex.mobile.common.network;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Socket factory of an SSLContext whose sockets speak only TLS 1.2 and 1.3.
 */
public final class ModernSSLSocketFactory extends SSLSocketFactory {
    private final SSLSocketFactory delegate;

    public ModernSSLSocketFactory(SSLContext context) {
        this.delegate = context.getSocketFactory();
    }

    /**
     * Keeps the supported protocols that are exactly TLSv1.2 or TLSv1.3, in the order the socket
     * reports them. If the socket supports neither, its enabled protocols stay as they were rather
     * than being set to an empty list. A socket that isn't an SSLSocket comes back untouched.
     */
    private Socket restrict(Socket socket) {
        if (socket instanceof SSLSocket) {
            SSLSocket sslSocket = (SSLSocket) socket;
            List<String> enabled = new ArrayList<>();
            for (String protocol : sslSocket.getSupportedProtocols()) {
                if (protocol.equals("TLSv1.2") || protocol.equals("TLSv1.3")) {
                    enabled.add(protocol);
                }
            }
            if (!enabled.isEmpty()) {
                sslSocket.setEnabledProtocols(enabled.toArray(new String[0]));
            }
        }
        return socket;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        // This overload layers TLS over an already connected socket. When autoClose is true,
        // closing the TLS socket also closes the underlying one.
        return restrict(delegate.createSocket(socket, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return restrict(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return restrict(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return restrict(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return restrict(delegate.createSocket(address, port, localAddress, localPort));
    }
}
