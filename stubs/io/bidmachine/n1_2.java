// Stand-in for a BidMachine SDK internal (io.bidmachine, obfuscated n1: its core); the SDK is not part of this build.
package io.bidmachine;

public class n1_2 {
}
