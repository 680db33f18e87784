/*
 * Base for a job that is both a context element and a continuation. Construction links it to the
 * parent job found in the given context and keeps a context that includes the job itself. Resuming
 * turns a FailureResult into a FailedState and passes the result to completeState. afterCompletion
 * then runs only once that state is no longer pending.
 */
package unnamed;

public abstract class CoroutineJobBase extends JobCore implements ActiveJob, Resumable {

    public final JobContext context;

    public CoroutineJobBase(JobContext context, boolean active) {
        super(active);
        // The parent is looked up in the incoming context, before this job is added to it.
        attachParent((JobCore) context.getElement(ParentJob.KEY));
        this.context = context.plusElement(this);
    }

    @Override
    public final JobContext getContext() {
        return context;
    }

    @Override
    public final void resumeWith(Object result) {
        FailureResult failure = result instanceof FailureResult
                ? (FailureResult) result
                : null;
        Throwable causeError = failure != null
                ? failure.exception
                : null;
        if (causeError != null) {
          result = new FailedState(causeError);
       }

       Object state = this.completeState(result);
       // PENDING means completion has not finished yet, so afterCompletion must not run on this
       // call.
       if(state == JobStateMarkers.PENDING) {
         return;
       }
       this.afterCompletion(state);
    }

    @Override
    public final void attachCancelHandle(CancelHandle handle) {
        ErrorDispatcher.dispatch(this.context, handle);
    }

    @Override
    public final String stringName() {
        return super.stringName();
    }

    @Override
    public final String getCancellationMessage() {
        return this.getClass().getSimpleName().concat(" was cancelled");
    }

    @Override
    public final void onCompletedValue(Object state) {
        if (state instanceof FailedState) {
            FailedState completed = (FailedState) state;
            UnsafeHolder.UNSAFE.getIntVolatile(completed, FailedState.HANDLED_OFFSET);
        }
    }
}
