// Stand-in for AppLovin's communicator message (com.applovin.impl.communicator.CommunicatorMessageImpl).
package com.applovin.impl.communicator;

public class CommunicatorMessageImpl {
}
