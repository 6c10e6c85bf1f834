package com.obmenix.base.pushNotification;

/**
 * Tells the server where to send this device's push messages.
 */
public interface PushTokenManager {

    /**
     * Sends the endpoint this device receives push messages on to the server.
     */
    void registerPushEndpoint();
}
