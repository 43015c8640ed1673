// Stands in for the customer-service SDK's com.hyphenate.chat.EMTextMessageBody (the SDK is not served).
package com.hyphenate.chat;

public class EMTextMessageBody extends EMMessageBody {
    private final String message;

    public EMTextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
