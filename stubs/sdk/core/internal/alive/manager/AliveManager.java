package sdk.core.internal.alive.manager;

/** Stand-in for the ad SDK's keep-alive state: only the time of the last refresh. */
public class AliveManager {
    private static final AliveManager INSTANCE = new AliveManager();
    public long lastRefresh;

    public static AliveManager getInstance() {
        return INSTANCE;
    }

    public void refresh() {
        lastRefresh = System.currentTimeMillis();
    }
}
