// Stands in for the customer-service SDK's com.hyphenate.chat.EMImageMessageBody (the SDK is not served): the
// picked file; the stand-in uploads nothing, so there is no remote address.
package com.hyphenate.chat;

public class EMImageMessageBody extends EMMessageBody {
    private final String localUrl;

    public EMImageMessageBody(String localUrl) {
        this.localUrl = localUrl;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getRemoteUrl() {
        return null;
    }
}
