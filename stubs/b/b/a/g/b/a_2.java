// Stand-in for the image loader's cross-fade factory (short name), not the real library.
package b.b.a.g.b;

public class a_2 {
    public final int durationMs;
    public final boolean crossFade;

    public a_2(int durationMs, boolean crossFade) {
        this.durationMs = durationMs;
        this.crossFade = crossFade;
    }
}
