// Stands in for Smack's org.jivesoftware.smack.XMPPConnection (the app's Smack fork is not served): a TCP
// connection to the chat endpoint of the stand-in game server (gameserver.ChatServer), one packet per line (see
// packet.Packet). As in Smack, packets are written on a writer thread, and each packet read is handed, on the reader
// thread, to every packet listener whose filter accepts it; a dropped connection is reported to the connection
// listeners and, when the configuration allows it, connected and logged in again.
package org.jivesoftware.smack;

import org.jivesoftware.smack.filter.PacketFilter;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Packet;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Keeps the calls of Smack's XMPPConnection but speaks one line per packet over a plain TCP socket
 * instead of an XMPP stream. connect() and login() throw IOException where Smack throws
 * XMPPException, and login() waits up to five seconds for a success or failure line.
 */
public class XMPPConnection {
    private final ConnectionConfiguration config;
    private final Map<PacketListener, PacketFilter> packetListeners = new ConcurrentHashMap<>();
    private final List<ConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    /** Answers to the login, which are not messages. */
    private final BlockingQueue<Packet> replies = new LinkedBlockingQueue<>();

    private volatile Socket socket;
    private Writer out;
    private ExecutorService writer;
    private volatile String user;
    private String[] credentials;

    public XMPPConnection(ConnectionConfiguration config) {
        this.config = config;
    }

    public synchronized void connect() throws IOException {
        if (isConnected()) {
            return;
        }
        final Socket s = new Socket(config.getHost(), config.getPort());
        out = new OutputStreamWriter(s.getOutputStream(), StandardCharsets.UTF_8);
        writer = Executors.newSingleThreadExecutor(r -> daemon(r, "Smack Packet Writer"));
        replies.clear();
        socket = s;
        daemon(() -> read(s), "Smack Packet Reader").start();
    }

    public boolean isConnected() {
        return socket != null;
    }

    /** Logs in; the server joins this connection to the room named by the resource. */
    public synchronized void login(String username, String password, String resource) throws IOException {
        if (!isConnected()) {
            throw new IllegalStateException("Not connected to server.");
        }
        if (user != null) {
            throw new IllegalStateException("Already logged in to server.");
        }
        replies.clear();
        write(new Packet("auth").setAttribute("username", username).setAttribute("password", password)
                .setAttribute("resource", resource).toXML());
        Packet reply;
        try {
            reply = replies.poll(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            throw new InterruptedIOException();
        }
        if (reply == null) {
            throw new IOException("No response from the server.");
        }
        if (!"success".equals(reply.getElement())) {
            throw new IOException("Authentication failed for " + username);
        }
        credentials = new String[]{username, password, resource};
        user = username + "@" + config.getServiceName() + "/" + resource;
    }

    public boolean isAuthenticated() {
        return user != null;
    }

    /** The full address after login (user@service/resource), null before. */
    public String getUser() {
        return user;
    }

    public void sendPacket(Packet packet) {
        if (!isConnected()) {
            throw new IllegalStateException("Not connected to server.");
        }
        write(packet.toXML());
    }

    public void addPacketListener(PacketListener listener, PacketFilter filter) {
        packetListeners.put(listener, filter != null ? filter : p -> true);
    }

    public void removePacketListener(PacketListener listener) {
        packetListeners.remove(listener);
    }

    public void addConnectionListener(ConnectionListener listener) {
        if (!connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }

    public void removeConnectionListener(ConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    public void disconnect() {
        if (isConnected()) {
            // Closes without first sending an unavailable presence, which Smack's disconnect()
            // does.
            close();
            for (ConnectionListener l : connectionListeners) {
                l.connectionClosed();
            }
        }
    }

    private void write(final String xml) {
        final Socket s = socket;
        final Writer w = out;
        debug("SENT", xml);
        writer.execute(() -> {
            try {
                w.write(xml + "\n");
                w.flush();
            } catch (IOException e) {
                closeQuietly(s); // the reader then fails and reports the drop
            }
        });
    }

    private void read(Socket s) {
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
            for (String line; (line = in.readLine()) != null; ) {
                debug("RCV", line);
                Packet packet = Packet.fromXML(line);
                // Only Message packets reach packet listeners in this stub; every other packet
                // goes to the login reply queue. Smack instead hands any packet type, such as
                // presence or IQ, to each listener whose filter accepts it.
                if (!(packet instanceof Message)) {
                    replies.add(packet);
                    continue;
                }
                for (Map.Entry<PacketListener, PacketFilter> e : packetListeners.entrySet()) {
                    if (e.getValue().accept(packet)) {
                        try {
                            e.getKey().processPacket(packet);
                        } catch (RuntimeException ex) {
                            ex.printStackTrace(); // a failing listener does not end the connection
                        }
                    }
                }
            }
            throw new EOFException("Connection closed by the server");
        } catch (IOException e) {
            if (socket != s) {
                return; // closed by disconnect()
            }
            close();
            for (ConnectionListener l : connectionListeners) {
                l.connectionClosedOnError(e);
            }
            // Reconnection here is one immediate attempt, and a failure only reports
            // reconnectionFailed without trying again, unlike Smack's reconnection manager, which
            // keeps retrying after growing delays.
            if (config.isReconnectionAllowed() && credentials != null) {
                try {
                    connect();
                    if (!isAuthenticated()) {
                        login(credentials[0], credentials[1], credentials[2]);
                    }
                } catch (Exception ex) {
                    for (ConnectionListener l : connectionListeners) {
                        l.reconnectionFailed(ex);
                    }
                }
            }
        }
    }

    /** Closes the socket once the packets already queued are written. */
    private void close() {
        final Socket s = socket;
        socket = null;
        user = null;
        if (s != null) {
            writer.execute(() -> closeQuietly(s));
            writer.shutdown();
        }
    }

    private void debug(String direction, String xml) {
        if (config.isDebuggerEnabled()) {
            System.out.println("XMPPConnection " + direction + ": " + xml);
        }
    }

    private static void closeQuietly(Socket s) {
        try {
            s.close();
        } catch (IOException ignored) {
        }
    }

    private static Thread daemon(Runnable r, String name) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        return t;
    }
}
