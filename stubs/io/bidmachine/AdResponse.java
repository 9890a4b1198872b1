// Stand-in for a BidMachine SDK internal (an ad response), called members only.
package io.bidmachine;

public class AdResponse {
}
