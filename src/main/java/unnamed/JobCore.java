/*
 * attachParent links a child to its parent and counts it there. completeState either completes the
 * job at once or parks the proposed state until the children finish. complete then notifies the
 * job's own parent, so completion runs up the chain.
 */
package unnamed;

/**
 * A job's state. Attached children that have not finished hold back its completion: it then
 * completes when the last one does.
 */
public class JobCore {
    public final boolean active;
    private JobCore parent;
    private int unfinishedChildren;
    private Object pendingState = JobStateMarkers.PENDING;
    public volatile Object state;

    public JobCore(boolean active) {
        this.active = active;
    }

    /**
     * Must run before the parent's completeState for this child to hold the parent back. A null
     * parent is ignored.
     */
    public void attachParent(JobCore jobCore) {
        if (jobCore == null) {
            return;
        }
        this.parent = jobCore;
        synchronized (jobCore) {
            jobCore.unfinishedChildren++;
        }
    }

    /**
     * With two children attached, completeState(done) stores done and returns PENDING. The first
     * child to finish lowers the count to 1 and returns. The second lowers it to 0 and completes
     * the job with done.
     */
    public Object completeState(Object proposed) {
        synchronized (this) {
            if (this.unfinishedChildren > 0) {
                this.pendingState = proposed;
                return JobStateMarkers.PENDING;
            }
        }
        complete(proposed);
        return proposed;
    }

    private void childCompleted() {
        Object proposed;
        synchronized (this) {
            // Still waiting for other children, or not completing yet
            if (--this.unfinishedChildren > 0 || this.pendingState == JobStateMarkers.PENDING) {
                return;
            }
            proposed = this.pendingState;
        }
        complete(proposed);
        afterCompletion(proposed);
    }

    private void complete(Object proposed) {
        // The field is volatile, so other threads see the final state once it is written. The hook
        // and the parent's notification follow.
        this.state = proposed;
        onCompletedValue(proposed);
        if (this.parent != null) {
            this.parent.childCompleted();
        }
    }

    public void afterCompletion(Object state) {
    }

    public void onCompletedValue(Object state) {
    }

    public String stringName() {
        return getClass().getSimpleName();
    }

    public String getCancellationMessage() {
        return "Job was cancelled";
    }
}
