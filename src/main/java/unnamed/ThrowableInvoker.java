/*
 * Kotlin-style bound function reference to ThrowableHandler.invoke. It calls the receiver with the
 * argument cast to Throwable and returns UnitValue. Equality checks name, signature, arity,
 * receiver and owner, while the hash leaves out receiver and arity. toString uses the lazily
 * cached reflected form, and when that is this object itself it falls back to a fixed text built
 * from the name.
 */
package unnamed;

/**
 * Function reference to {@link ThrowableHandler#invoke}.
 */
public final class ThrowableInvoker extends CallableReferenceBase implements UnaryFunction, ArityFunction, FunctionType {
    /**
     * Set to 0 in the constructor and compared in equals, but getArity reports 1 on its own.
     */
    public final int arity;

    public ThrowableInvoker(Object receiver) {
        // The JVM descriptor names a method that takes a Throwable and returns void; the false is
        // passed through to the base class.
        super(receiver, ThrowableHandler.class, "invoke", "invoke(Ljava/lang/Throwable;)V", false);
        this.arity = 0;
    }

    @Override
    public final int getArity() {
        return 1;
    }

    @Override
    public final Object invoke(Object throwable) {
        ((ThrowableHandler) receiver).invoke((Throwable) throwable);
        return UnitValue.INSTANCE;
    }

    public final ReflectedCallable getReflected() {
        // getClass on the factory forces a null check that throws if FACTORY is null, and this
        // object is then used as its own reflected form.
        ReflectionSupport.FACTORY.getClass();
        return this;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }

        if (other instanceof ThrowableInvoker) {
            ThrowableInvoker that = (ThrowableInvoker) other;
            // Two references are equal only if they point at the same method on equal receivers;
            // differing receivers make them unequal even when the method matches.
            return name.equals(that.name)
                    && signature.equals(that.signature)
                    && arity == that.arity
                    && receiver.equals(that.receiver)
                    && getOwner().equals(that.getOwner());
        }

        if (other instanceof ThrowableInvoker) {
            ReflectedCallable f2 = reflected;
            if (f2 == null) {
                f2 = getReflected();
                this.reflected = f2;
            }

            return other.equals(f2);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Receiver and arity are left out of the hash, so references that differ only by receiver
        // share a hash code, which still fits equals.
        return (((getOwner().hashCode() * 31
                + name.hashCode()) * 31
                + signature.hashCode()));
    }

    @Override
    public final String toString() {
        ReflectedCallable f = reflected;
        // Fills the reflected cache on first use, so later calls reuse it.
        if (f == null) {
            f = getReflected();
            this.reflected = f;
        }

        if (f != this) {
            return f.toString();
        } else if ("<init>".equals(name)) {
            return "constructor (Kotlin reflection is not available)";
        } else {
            return TextUtil.concat("function ", name, " (Kotlin reflection is not available)");
        }
    }

}
