/*
 * Finishes the given ImagePreviewAct on any click of the view it is attached to, closing the
 * preview screen.
 */
package lib.app.main;

import android.view.View;

import com.elsabex.editor2x.ImagePreviewAct;

public class NavigationClickListener implements View.OnClickListener {
    private final ImagePreviewAct act;

    public NavigationClickListener(ImagePreviewAct act) {
        this.act = act;
    }

    @Override
    public void onClick(View v) {
        act.finish();
    }
}
