// Stands in for Smack's org.jivesoftware.smack.AbstractConnectionListener: a ConnectionListener whose methods do
// nothing, for listeners that care about some of the events only.
package org.jivesoftware.smack;

public class AbstractConnectionListener implements ConnectionListener {
    public void connectionClosed() {
    }

    public void connectionClosedOnError(Exception e) {
    }

    public void reconnectionFailed(Exception e) {
    }
}
