// Stands in for Smack's org.jivesoftware.smack.ConnectionConfiguration (the app's Smack fork is not served):
// where XMPPConnection connects, whether it prints its traffic and whether it logs in again after a drop.
package org.jivesoftware.smack;

public class ConnectionConfiguration {
    private final String host;
    private final int port;
    private final String serviceName;
    private boolean debuggerEnabled;
    private boolean reconnectionAllowed = true;

    public ConnectionConfiguration(String host, int port, String serviceName) {
        this.host = host;
        this.port = port;
        this.serviceName = serviceName;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public String getServiceName() {
        return serviceName;
    }

    public boolean isDebuggerEnabled() {
        return debuggerEnabled;
    }

    public void setDebuggerEnabled(boolean debuggerEnabled) {
        this.debuggerEnabled = debuggerEnabled;
    }

    public boolean isReconnectionAllowed() {
        return reconnectionAllowed;
    }

    public void setReconnectionAllowed(boolean reconnectionAllowed) {
        this.reconnectionAllowed = reconnectionAllowed;
    }
}
