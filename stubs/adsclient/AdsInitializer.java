// Stand-in for the ad SDK's initializer and its manager: no ad service is reached; the start tells the listeners.
package adsclient;

import android.content.Context;
import android.os.RemoteException;

import adsconfig.RequestSettings;

import handlers.AdsInitListener;

import com.google.android.gms.internal.ads.ul;

import java.util.ArrayList;
import java.util.List;

public class AdsInitializer {
    private static final AdsInitializer instance = new AdsInitializer();
    public final Object lock = new Object();
    public final Object managerLock = new Object();
    public boolean initializing;
    public boolean initialized;
    public final List<AdsInitListener> listeners = new ArrayList<>();
    public Manager manager;
    public final RequestSettings requestSettings = new RequestSettings();

    public static AdsInitializer getInstance() {
        return instance;
    }

    public void ensureManager(Context context) throws RemoteException {
        if (manager == null) manager = new Manager();
    }

    public boolean getInitializationStatus() {
        return initialized;
    }

    public void startInitialization(Context context) {
        synchronized (lock) {
            initializing = false;
            initialized = true;
            for (AdsInitListener listener : listeners) listener.onInitialized();
            listeners.clear();
        }
    }

    public static class Manager {
        public void setInitializationCallback(InitializationCallback callback) throws RemoteException {
        }

        public void setAdapterCreator(ul creator) throws RemoteException {
        }

        public void setRequestSettings(RequestSettingsParcel settings) throws RemoteException {
        }
    }
}
