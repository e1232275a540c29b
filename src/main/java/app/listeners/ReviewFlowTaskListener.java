/*
 * Receives the result of a review info request. On success it casts the result to ReviewInfo and
 * launches the in-app review flow on the main activity. A failed request is ignored without any
 * message.
 */
package app.listeners;

import android.content.Intent;
import com.ralrabex.acremotecontroller.activities.MainActivity;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

// Launches the in-app review flow once the review info request succeeds.
public final class ReviewFlowTaskListener implements OnCompleteListener {
    public final ReviewManager manager;
    public final MainActivity activity;

    public ReviewFlowTaskListener(ReviewManager manager, MainActivity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onComplete(Task task) {
        ReviewManager manager = this.manager;
        MainActivity mainActivity = this.activity;
        // The result is read only after isSuccessful, because calling getResult on a failed task
        // throws.
        if (task.isSuccessful()) {
            Object result = task.getResult();
            ReviewInfo reviewInfo = (ReviewInfo) result;
            Task launchReviewFlow;
            launchReviewFlow = manager.launchReviewFlow(mainActivity, reviewInfo);
            // Nothing depends on how the launch ends, so the shared no-op listener just takes the
            // completion.
            launchReviewFlow.addOnCompleteListener(NoOpCallbacks.noOpListener);
        }
    }
}
