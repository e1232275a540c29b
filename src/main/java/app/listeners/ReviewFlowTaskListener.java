package app.listeners;

import android.content.Intent;

import com.ralrabex.acremotecontroller.activities.MainActivity;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;

// Launches the in-app review flow once the review info request succeeds.
public final class ReviewFlowTaskListener implements t7.a_2 {
    public final q7.e_2 manager;
    public final MainActivity activity;

    public ReviewFlowTaskListener(q7.e_2 manager, MainActivity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void a(t7.o_2 task) {
        q7.e_2 manager = this.manager;
        MainActivity mainActivity = this.activity;
        int defaultFlag = MainActivity.DEFAULT_FLAG;
        // A failed request ends here with no review shown.
        if (task.d()) {
            Object result = task.c();
            ReviewInfo reviewInfo = (ReviewInfo) result;
            t7.o_2 launchReviewFlow;
            // When b() is true, no activity is started and an already completed task with a null
            // result is used.
            if (reviewInfo.b()) {
                launchReviewFlow = new t7.o_2<>();
                launchReviewFlow.f(null);
            } else {
                Intent intent = new Intent(mainActivity, PlayCoreDialogWrapperActivity.class);
                intent.putExtra("confirmation_intent", reviewInfo.a());
                // The current system UI visibility is passed along with the confirmation intent.
                intent.putExtra("window_flags", mainActivity.getWindow().getDecorView().getWindowSystemUiVisibility());
                t7.k_2 completionSource = new t7.k_2();
                intent.putExtra("result_receiver", new q7.d_2(manager.b, completionSource));
                mainActivity.startActivity(intent);
                launchReviewFlow = completionSource.a;
            }
            // The outcome of the review flow is ignored.
            launchReviewFlow.a(NoOpCallbacks.noOpListener);
        }
    }
}
