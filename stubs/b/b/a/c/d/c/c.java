// Stand-in for the image loader's drawable transition options (short name), not the real library.
package b.b.a.c.d.c;

import b.b.a.o;

public class c extends o {
}
