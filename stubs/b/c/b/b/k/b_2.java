// Stand-in for the sign-in SDK's task (short name), not the real library.
package b.c.b.b.k;

public class b_2<T> {
    public T result;
    // Set when the task failed.
    public Exception exception;

    // The result; throws the task's exception when it is an X, else wraps it.
    public <X extends Throwable> T a(Class<X> type) throws X {
        if (exception == null) {
            return result;
        }
        if (type.isInstance(exception)) {
            throw type.cast(exception);
        }
        throw new RuntimeException(exception);
    }
}
