package sdk.core.internal.alive.manager;

/** Stand-in for the ad SDK's keep-alive state: it has no servers to refresh it from. */
public class AliveManager {
    private static final AliveManager INSTANCE = new AliveManager();

    public static AliveManager getInstance() {
        return INSTANCE;
    }

    public void refresh() {
    }
}
