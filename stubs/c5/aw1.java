package c5;

import android.os.RemoteException;

/** Ad service stand-in: gathers a native ad loader's listeners and options; E0() builds it. */
public class aw1 {
    public k2_2 nativeAdListener;
    public xu1 adListener;

    public void a(k2_2 listener) throws RemoteException {
        nativeAdListener = listener;
    }

    /** The stand-in serves no video, so the options change nothing. */
    public void a(s_2 options) throws RemoteException {
    }

    public void a(xu1 listener) throws RemoteException {
        adListener = listener;
    }

    public aw1 E0() throws RemoteException {
        return this;
    }
}
