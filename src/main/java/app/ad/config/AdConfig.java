/*
 * The app's ad settings: the SDK's app id, a code id for each kind of ad, and the flags that the
 * Flutter side reads. hasReward records whether the last reward video paid out.
 */
package app.ad.config;

public final class AdConfig {
    private static final AdConfig INSTANCE = new AdConfig();

    public String appId = "app-ad";
    public String rewardCodeId = "reward-video";
    public String fullScreenCodeId = "full-screen-video";
    public String splashCodeId = "splash";
    public String bannerCodeId = "banner";
    public boolean isRewardAdEnabled = true;
    public boolean isInteractionAdEnabled = true;
    public boolean hasReward = false;

    public static AdConfig get() {
        return INSTANCE;
    }
}
