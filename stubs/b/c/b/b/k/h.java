// Stand-in for the sign-in SDK's completable task (short name), not the real library.
package b.c.b.b.k;

public class h<T> extends b_2<T> {
    // Completes it with the result.
    public void a(T value) {
        result = value;
    }
}
