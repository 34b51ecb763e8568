// Stand-in for the image loader's request options (short name), not the real library.
package b.b.a.g;

import b.b.a.c.d.a.k;

public class f {
    // Applied to the decoded picture, or null.
    public k transformation;

    // Sets the transformation; the stand-in has no use for the required flag.
    public f a(k transformation, boolean required) {
        this.transformation = transformation;
        return this;
    }
}
