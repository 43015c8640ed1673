// Stands in for Smack's org.jivesoftware.smack.ConnectionListener: told when an XMPPConnection closes or drops.
package org.jivesoftware.smack;

/**
 * Smack's interface also has reconnectingIn and reconnectionSuccessful; this one has neither.
 */
public interface ConnectionListener {
    /** The connection was closed by disconnect(). */
    void connectionClosed();

    /** The connection dropped (the server went away or a read/write failed). */
    void connectionClosedOnError(Exception e);

    /** The automatic login again after a drop failed. */
    void reconnectionFailed(Exception e);
}
