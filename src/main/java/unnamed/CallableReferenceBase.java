/*
 * Base for references to a callable, recording its receiver, owning class, name and signature. The
 * reflected field starts out null.
 */
package unnamed;

public abstract class CallableReferenceBase implements ReflectedCallable {
    public final Object receiver;
    public final String name;
    public final String signature;
    public ReflectedCallable reflected;
    private final Class owner;

    public CallableReferenceBase(Object receiver, Class owner, String name, String signature, boolean topLevel) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
    }

    public Class getOwner() {
        return owner;
    }
}
