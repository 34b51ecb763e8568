// Stand-in for the ads SDK's native-ad loader builder (short name), not the real library.
package b.c.b.b.h.a;

import android.os.RemoteException;

import b.c.b.b.a.b.j;

public class Nba {
    public final String adUnitId;
    // Hears of each loaded ad, or null.
    public j.b_2 listener;

    public Nba(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    // Registers the native-ad listener.
    public void a(mb wrapper) throws RemoteException {
        listener = wrapper.listener;
    }

    // Builds the loader's inside.
    public Mba da() throws RemoteException {
        return new Mba(adUnitId, listener);
    }
}
