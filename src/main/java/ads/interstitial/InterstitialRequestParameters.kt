/*
 * Checks that a placement suits an interstitial and returns an AdError to reject it, or null to
 * accept it.
 */
package ads.interstitial

import com.explorestack.protobuf.adcom.Placement

import io.bidmachine.AdPlacementConfig
import io.bidmachine.FullScreenAdRequestParameters

import utils.AdError

class InterstitialRequestParameters(config: AdPlacementConfig) :
    FullScreenAdRequestParameters(config) {

    override fun checkPlacement(placement: Placement): AdError? {
        // A rewarded flag rejects the placement before the display and video checks run.
        if (placement.reward) {
            return AdError.of("Rewarded placement used for interstitial placement")
        }
        // The checks compare by reference against the protobuf default instances, so an unset
        // display or video counts as absent; && binds tighter than ||. For example, a display with
        // instl false and a default video gets the error.
        if ((placement.display !== Placement.DisplayPlacement.getDefaultInstance() &&
                    placement.display.instl || placement.video !== Placement.VideoPlacement.getDefaultInstance())
        ) {
            return null
        }
        return AdError.of("DisplayPlacement must have 'Instl' parameter - true. Or VideoPlacement must not be a default instance")
    }
}
