// Stand-in for the ads SDK's native-ad loader builder (readable name), not the real library.
package app.vendor.gms.ads.internal.client;

import android.os.RemoteException;

import b.c.b.b.h.a.Mba;
import b.c.b.b.h.a.Nba;

// The same builder as Nba; the readable names call the short ones.
public class AdLoaderBuilderClient extends Nba {
    public AdLoaderBuilderClient(String adUnitId) {
        super(adUnitId);
    }

    public void setNativeAdListener(NativeAdListenerWrapper wrapper) throws RemoteException {
        a(wrapper);
    }

    public Mba build() throws RemoteException {
        return da();
    }
}
