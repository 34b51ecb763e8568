// Stand-in for the image loader's transition options (short name), not the real library.
package b.b.a;

import b.b.a.g.b.a_2;

public class o {
    // The cross-fade factory.
    public a_2 a;
}
