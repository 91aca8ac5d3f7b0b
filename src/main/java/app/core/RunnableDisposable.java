/*
 * Reference disposable around a Runnable whose a(runnable) just runs the runnable given; toString
 * shows the disposed flag and the held value, or null.
 */
package app.core;

public final class RunnableDisposable extends ReferenceDisposable<Runnable> {
    public static final long serialVersionUID = -8219729196779211169L;

    public RunnableDisposable(Runnable runnable) {
        super(runnable);
    }

    @Override
    public String toString(){
        return "RunnableDisposable(disposed=" + isDisposed() + ", " + String.valueOf(get()) + ")";
    }

    @Override
    public void a(Runnable runnable) {
        runnable.run();
    }
}
