// Stands in for Smack's org.jivesoftware.smack.PacketListener: receives the packets its filter accepts, on the
// connection's reader thread.
package org.jivesoftware.smack;

import org.jivesoftware.smack.packet.Packet;

public interface PacketListener {
    void processPacket(Packet packet);
}
