/*
 * Map of context elements keyed by identity objects. plusElement returns a copy and leaves this
 * context unchanged.
 */
package unnamed;

import java.util.HashMap;

public final class JobContext {
    public final HashMap<Object, Object> elements = new HashMap<>();

    public Object getElement(Object key) {
        return this.elements.get(key);
    }

    public JobContext plusElement(JobCore job) {
        JobContext context = new JobContext();
        context.elements.putAll(this.elements);
        // ParentJob.KEY replaces any parent the copy inherited.
        context.elements.put(ParentJob.KEY, job);
        return context;
    }
}
