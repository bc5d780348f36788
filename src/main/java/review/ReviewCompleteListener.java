package review;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

/**
 * When the review request completes: shows the in-app review if Google Play granted one, else
 * leaves the screen as it is.
 */
public final class ReviewCompleteListener implements OnCompleteListener<ReviewInfo> {
    public final ReviewManager manager;
    public final Activity activity;

    public ReviewCompleteListener(ReviewManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<ReviewInfo> task) {
        // getResult is read only on success, because a failed task throws from it.
        if (task.isSuccessful()) {
            manager.launchReviewFlow(activity, task.getResult());
        } else {
            // A failed request is only logged, and nothing is retried.
            Log.w("ResultActivity", "In-app review is not available", task.getException());
        }
    }
}
