// Stand-in for the ads SDK's ad listener (readable name), not the real library.
package app.vendor.gms.ads.api;

// The same listener as b.c.b.b.a.b_2; project listeners extend it, so it has no field or nested type named a or b.
public abstract class AdEventCallback extends b.c.b.b.a.b_2 {
    // The SDK calls the short name; it reaches the readable one, so overriding either is heard.
    @Override
    public void a() {
        onContinue();
    }

    // The ad was closed.
    public void onContinue() {
    }
}
