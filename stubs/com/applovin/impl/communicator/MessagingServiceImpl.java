// Stand-in for AppLovin's communicator messaging service (com.applovin.impl.communicator.MessagingServiceImpl): there are no subscribers to deliver to.
package com.applovin.impl.communicator;

public class MessagingServiceImpl {

    // Delivers a message to its subscribers.
    public static void d(CommunicatorMessageImpl message) {
    }
}
