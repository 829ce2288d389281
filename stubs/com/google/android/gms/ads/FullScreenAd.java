// Stand-in helper, no class of the Google Mobile Ads SDK: what the full-screen ad stand-ins share. Loads succeed;
// show() runs on the main thread: showed, impression, the reward if one is listened for, dismissed. An ad shows once.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public abstract class FullScreenAd {
    private FullScreenContentCallback fullScreenContentCallback;
    private boolean shown;

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    public void setImmersiveMode(boolean immersiveModeEnabled) {
    }

    protected static <T extends FullScreenAd> void deliver(T ad, AdLoadCallback<T> callback) {
        MobileAds.post(() -> callback.onAdLoaded(ad));
    }

    protected void present(OnUserEarnedRewardListener rewardListener) {
        MobileAds.post(() -> {
            FullScreenContentCallback c = fullScreenContentCallback != null ? fullScreenContentCallback : new FullScreenContentCallback() {
            };
            if (shown) {
                c.onAdFailedToShowFullScreenContent(new AdError("The ad has already been shown."));
                return;
            }
            shown = true;
            c.onAdShowedFullScreenContent();
            c.onAdImpression();
            if (rewardListener != null) rewardListener.onUserEarnedReward(new RewardItem() {
            });
            c.onAdDismissedFullScreenContent();
        });
    }
}
