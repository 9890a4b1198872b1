// Stand-in for the BidMachine SDK's ad state names (adstate.AdStates): the SDK's names are not part of this build, so a state reads as its number.
package adstate;

public final class AdStates {

    private AdStates() {
    }

    public static String nameOf(int state) {
        return Integer.toString(state);
    }
}
