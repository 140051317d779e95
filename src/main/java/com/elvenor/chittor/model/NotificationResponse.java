/*
 * Serializable holder of two strings, Message and TextMessage, exposed through getters only; the
 * class itself never assigns them.
 */
package com.elvenor.chittor.model;

import java.io.Serializable;

public class NotificationResponse implements Serializable {
    private String Message;
    private String TextMessage;

    public NotificationResponse() {
    }

    public String getMessage() {
        return Message;
    }

    public String getTextMessage() {
        return TextMessage;
    }
}
