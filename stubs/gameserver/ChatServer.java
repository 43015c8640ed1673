// Part of the stand-in for the game's server (the server is not rebuilt): its chat endpoint, which the app's
// XmppClient reaches through the Smack replacement in stubs/org/jivesoftware/smack (one packet per line, see
// org.jivesoftware.smack.packet.Packet). It keeps accounts, room members and recent room messages in memory.
//  - Login: <auth username password resource/> answered <success/> or <failure/>. "anonymous"/"anonymous" always
//    logs in; any other user must have been given by account(...) (WeChat users as "wx|openid" with "123456").
//    The resource is the room the client joins (XmppClient passes its room id; "0|kefu" for customer service).
//  - A groupchat message to roomId@host joins the sender to that room, is kept in the room's history and goes to
//    every other client in the room. Deliveries are chat messages addressed to the receiver (XmppClient listens
//    for chat messages only), stamped with the sender's name, nickname, picture, grade and the send time.
//  - A chat message to none@host goes to the customer service: it is kept in serviceInbox(); serviceReply(...)
//    answers from "none" in room "0", named 在线客服, which the app shows as the service.
package gameserver;

import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Packet;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class ChatServer {
    private static final String HOST = "127.0.0.1";
    private static final int HISTORY = 100;

    private final ServerSocket server;
    private final List<Session> sessions = new CopyOnWriteArrayList<>();
    /** user → {password, memberid, nickname, picurl, usergrade} */
    private final Map<String, String[]> accounts = new ConcurrentHashMap<>();
    private final Map<String, List<Message>> history = new ConcurrentHashMap<>();
    private final List<Message> serviceInbox = new CopyOnWriteArrayList<>();

    /** Listens on 127.0.0.1:port (0 picks a free port, see getPort()). */
    public ChatServer(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getByName(HOST));
        Thread t = new Thread(this::accept, "chat-server");
        t.setDaemon(true);
        t.start();
    }

    public int getPort() {
        return server.getLocalPort();
    }

    public void stop() throws IOException {
        server.close();
        for (Session s : sessions) {
            s.close();
        }
    }

    /** Adds or updates an account that may log in, with what the server stamps on its messages. */
    public void account(String user, String password, int memberId, String nickname, String picurl, int grade) {
        accounts.put(user, new String[]{password, String.valueOf(memberId), nickname, picurl, String.valueOf(grade)});
    }

    /** Posts into a room as the given user (to everyone in the room but that user): type "1" chat, "2" bet, "9" system notice. */
    public Message post(String roomId, String user, String type, String body) {
        return post(roomId, user, field(user, 1, "0"), type, body, null);
    }

    /**
     * A type-5 notice about a user into a room: the room shows it as a system line; the user's client mutes itself
     * or, with ban, shows the closure dialog and signs out (the notice then comes from "banuser").
     */
    public Message notice(String roomId, String user, boolean ban, String body) {
        return post(roomId, ban ? "banuser" : "system", field(user, 1, "0"), "5", body, null);
    }

    /** The last count messages of a room, oldest first. */
    public List<Message> recent(String roomId, int count) {
        List<Message> h = new ArrayList<>(history.getOrDefault(roomId, new ArrayList<>()));
        return h.subList(Math.max(0, h.size() - count), h.size());
    }

    /** The messages users sent to the customer service, oldest first. */
    public List<Message> serviceInbox() {
        return new ArrayList<>(serviceInbox);
    }

    /** Answers a user as the customer service. */
    public Message serviceReply(String user, String body) {
        Message m = message("none", "0", "0", "1", body);
        m.setNickname("在线客服");
        for (Session s : sessions) {
            if (user.equals(s.user)) {
                s.deliver(m);
            }
        }
        return m;
    }

    private Message post(String roomId, String user, String memberId, String type, String body, Session sender) {
        Message m = message(user, roomId, memberId, type, body);
        List<Message> h = history.computeIfAbsent(roomId, k -> new CopyOnWriteArrayList<>());
        h.add(m);
        if (h.size() > HISTORY) {
            h.remove(0);
        }
        for (Session s : sessions) {
            // a post made for a user (a bet placed over HTTP) skips that user's clients: the app shows its own bet
            if (s != sender && s.rooms.contains(roomId) && !(sender == null && user.equals(s.user))) {
                s.deliver(m);
            }
        }
        return m;
    }

    private Message message(String user, String roomId, String memberId, String type, String body) {
        Message m = new Message(null, Message.Type.chat);
        m.setFrom(user + "@" + HOST);
        m.setRoomid(roomId);
        m.setMessagetype(type);
        m.setMessagedirect("1");
        m.setMemberid(memberId);
        m.setUsername(user);
        m.setNickname(field(user, 2, user));
        m.setPicurl(field(user, 3, null));
        m.setUsergrade(field(user, 4, "0"));
        m.setSendtime(String.valueOf(System.currentTimeMillis() / 1000));
        m.setBody(body);
        return m;
    }

    private String field(String user, int index, String otherwise) {
        String[] a = accounts.get(user);
        return a != null ? a[index] : otherwise;
    }

    private void handle(Session s, Packet p) {
        if ("auth".equals(p.getElement())) {
            String user = p.getAttribute("username");
            String password = p.getAttribute("password");
            String[] a = accounts.get(user);
            boolean ok = a != null ? a[0].equals(password) : "anonymous".equals(user) && "anonymous".equals(password);
            if (ok) {
                s.user = user;
                s.resource = p.getAttribute("resource");
                s.rooms.add(s.resource);
            }
            s.send(new Packet(ok ? "success" : "failure"));
        } else if (s.user != null && p instanceof Message) {
            Message m = (Message) p;
            String to = m.getTo() == null ? "" : m.getTo().split("@")[0];
            if (m.getType() == Message.Type.groupchat) {
                s.rooms.add(to);
                post(to, s.user, m.getMemberid(), m.getMessagetype(), m.getBody(), s);
            } else if ("none".equals(to)) {
                serviceInbox.add(message(s.user, "0", m.getMemberid(), m.getMessagetype(), m.getBody()));
            }
        }
    }

    private void accept() {
        try {
            while (true) {
                Session s = new Session(server.accept());
                sessions.add(s);
                Thread t = new Thread(s, "chat-session");
                t.setDaemon(true);
                t.start();
            }
        } catch (IOException e) {
            // the server socket was closed by stop()
        }
    }

    private class Session implements Runnable {
        final Socket socket;
        final Writer out;
        final Set<String> rooms = ConcurrentHashMap.newKeySet();
        volatile String user;
        String resource;

        Session(Socket socket) throws IOException {
            this.socket = socket;
            this.out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
        }

        public void run() {
            try {
                BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
                for (String line; (line = in.readLine()) != null; ) {
                    handle(this, Packet.fromXML(line));
                }
            } catch (IOException e) {
                // the client went away
            } finally {
                close();
            }
        }

        /** A copy of a message, addressed to this client. */
        void deliver(Message m) {
            Message copy = (Message) Packet.fromXML(m.toXML());
            copy.setTo(user + "@" + HOST + "/" + resource);
            send(copy);
        }

        synchronized void send(Packet p) {
            try {
                out.write(p.toXML() + "\n");
                out.flush();
            } catch (IOException e) {
                close();
            }
        }

        void close() {
            sessions.remove(this);
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }
}
