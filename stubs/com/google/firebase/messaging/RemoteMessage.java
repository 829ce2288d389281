// Stand-in for Firebase Cloud Messaging's RemoteMessage.
package com.google.firebase.messaging;

import java.util.Map;

/**
 * Holds only sender, data and message id.
 */
public class RemoteMessage {
    private final String from;
    private final Map<String, String> data;
    private final String messageId;

    public RemoteMessage(String from, Map<String, String> data, String messageId) {
        this.from = from;
        this.data = data;
        this.messageId = messageId;
    }

    public String getFrom() {
        return from;
    }

    public Map<String, String> getData() {
        return data;
    }

    public String getMessageId() {
        return messageId;
    }
}
