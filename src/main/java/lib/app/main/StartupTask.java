/*
 * Shows the SDK manager's interstitial over MainActivity when run. It skips this once the activity
 * is finishing, so no dialog is attached to a window that is closing.
 */
package lib.app.main;

import com.elsabex.editor2x.App;
import com.elsabex.editor2x.MainActivity;

public class StartupTask implements Runnable {
    private final MainActivity activity;

    public StartupTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            App.manager.showInterstitial(activity);
        }
    }
}
