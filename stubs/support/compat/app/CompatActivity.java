// Stand-in for the compat library's base activity (readable name), not the real library.
package support.compat.app;

// The same activity as a.b.a.m.
public class CompatActivity extends a.b.a.m {
}
