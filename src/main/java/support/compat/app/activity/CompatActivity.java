/*
 * An AppCompatActivity base whose inner Fragments object gives access to the activity's
 * onStateNotSaved and to a tag lookup in the support fragment manager. It also holds an int-keyed
 * SparseArray of strings.
 */
package support.compat.app.activity;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.util.SparseArray;

public class CompatActivity extends AppCompatActivity {
    public final Fragments fragments = new Fragments();
    public final SparseArray<String> pendingFragmentResults = new SparseArray<>();

    public class Fragments {
        public void markStateNotSaved() {
            onStateNotSaved();
        }

        public Fragment findByWho(String who) {
            // The lookup is by fragment tag, so who must be the tag the fragment was added with;
            // an unknown tag gives null.
            return getSupportFragmentManager().findFragmentByTag(who);
        }
    }
}
