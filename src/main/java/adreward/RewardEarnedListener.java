package adreward;

import java.util.concurrent.atomic.AtomicBoolean;

import rewarded.LoadedRewardedAd;

/** Sets the flag that the rewarded ad's event callback shares once the user has earned the reward. */
public final class RewardEarnedListener implements LoadedRewardedAd.OnUserEarnedRewardListener {
    public final AtomicBoolean rewarded;

    public RewardEarnedListener(AtomicBoolean rewarded) {
        this.rewarded = rewarded;
    }

    @Override
    public void onUserEarnedReward() {
        rewarded.set(true);
    }
}
