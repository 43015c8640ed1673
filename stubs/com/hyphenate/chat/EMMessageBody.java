// Stands in for the customer-service SDK's message body base type (the SDK is not served).
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
