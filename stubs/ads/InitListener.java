package ads;

/**
 * Stand-in for the Google Mobile Ads SDK's initialisation listener (not served here): marks the
 * manager initialised when the start completes.
 */
public final class InitListener {
    public final MobileAdsSettingManager manager;

    public InitListener(MobileAdsSettingManager manager) {
        this.manager = manager;
    }

    public void onInitializationComplete() {
        synchronized (manager.lock) {
            manager.initializing = false;
            manager.initialized = true;
        }
    }
}
