// Stands in for the customer-service SDK's com.hyphenate.helpdesk.callback.Callback (the SDK is not served): the
// outcome of an account call or of sending a message.
package com.hyphenate.helpdesk.callback;

public interface Callback {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
