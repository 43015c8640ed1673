// Stands in for Smack's org.jivesoftware.smack.filter.PacketFilter: decides which packets a listener receives.
package org.jivesoftware.smack.filter;

import org.jivesoftware.smack.packet.Packet;

public interface PacketFilter {
    boolean accept(Packet packet);
}
