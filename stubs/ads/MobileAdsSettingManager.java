package ads;

import android.content.Context;
import android.os.RemoteException;

import adsupport.AdListenerStub;

/**
 * Stand-in for the Google Mobile Ads SDK's initialisation manager (not served here), with the
 * pieces that SplashActivity.initializeMobileAds drives. There is no ad service to start: the
 * start completes at once and reports through the InitListener it was given.
 */
public final class MobileAdsSettingManager {
    private static MobileAdsSettingManager instance;

    /** Guards initializing and initialized. */
    public final Object lock = new Object();
    /** Held while the start runs. */
    public final Object initLock = new Object();
    public boolean initializing;
    public boolean initialized;
    public final Service service = new Service();
    public final RequestConfiguration requestConfiguration = new RequestConfiguration();
    public Context context;

    public static synchronized MobileAdsSettingManager getInstance() {
        if (instance == null) {
            instance = new MobileAdsSettingManager();
        }
        return instance;
    }

    public void attachContext(Context context) {
        this.context = context.getApplicationContext();
    }

    public void initializeOnCallingThread(Context context) {
        attachContext(context);
        service.initialize();
    }

    /** The ad service the manager talks to. */
    public static final class Service {
        private InitListener initListener;
        private AdListenerStub onAdsListener;

        public void setInitListener(InitListener initListener) throws RemoteException {
            this.initListener = initListener;
        }

        public void setOnAdsListener(AdListenerStub onAdsListener) throws RemoteException {
            this.onAdsListener = onAdsListener;
        }

        void initialize() {
            InitListener listener = initListener;
            if (listener != null) {
                listener.onInitializationComplete();
            }
        }
    }

    /** The request settings the app may change; it changes none. */
    public static final class RequestConfiguration {
    }
}
