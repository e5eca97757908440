/*
 * On click, passes the preview's image view, fetched through ImagePreviewAct.imageViewOf, to the
 * activity's SaveBitmapFromView.
 */
package lib.app.main;

import android.view.View;

import com.elsabex.editor2x.ImagePreviewAct;

public class SaveClickListener implements View.OnClickListener {
    private final ImagePreviewAct act;

    public SaveClickListener(ImagePreviewAct act) {
        this.act = act;
    }

    @Override
    public void onClick(View v) {
        act.SaveBitmapFromView(ImagePreviewAct.imageViewOf(act));
    }
}
