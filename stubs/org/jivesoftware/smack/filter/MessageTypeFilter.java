// Stands in for Smack's org.jivesoftware.smack.filter.MessageTypeFilter: accepts the messages of one type.
package org.jivesoftware.smack.filter;

import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Packet;

public class MessageTypeFilter implements PacketFilter {
    private final Message.Type type;

    public MessageTypeFilter(Message.Type type) {
        this.type = type;
    }

    public boolean accept(Packet packet) {
        return packet instanceof Message && ((Message) packet).getType() == type;
    }
}
