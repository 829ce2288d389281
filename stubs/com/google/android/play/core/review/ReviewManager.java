// Stand-in for Play In-App Review's ReviewManager: the review flow is granted and launched at once, and counted.
package com.google.android.play.core.review;

import android.app.Activity;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ReviewManager {
    public static int launchedReviewFlows;

    public Task<ReviewInfo> requestReviewFlow() {
        return Tasks.forResult(new ReviewInfo());
    }

    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        launchedReviewFlows++;
        return Tasks.forResult(null);
    }

    public static class ReviewInfo {
    }
}
