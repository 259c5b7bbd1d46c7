/*
 * Carries sender, receiver, message and key; the constructor takes key last, even though it is
 * declared first.
 */
package com.allelia.melbournemtc.model;

public class ContactRequest {
    private String key, sender, receiver, message;

    public ContactRequest(String sender, String receiver, String message, String key) {
        this.key = key;
        this.sender = sender;
        this.receiver = receiver;
        this.message = message;
    }
}
