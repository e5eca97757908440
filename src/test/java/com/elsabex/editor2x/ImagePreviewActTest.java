/*
 * Robolectric tests for the preview screen. Before each test, a 40×20 JPEG is written to the cache
 * directory and ImagePreviewAct is opened on it. The tests check the shown image, the toolbar and
 * the banner, and that saving writes exactly one JPEG into the expected external folder and
 * broadcasts a media scan for it. They also check that the toolbar's navigation button finishes
 * the activity.
 */
package com.elsabex.editor2x;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Environment;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ImagePreviewActTest {
    ImagePreviewAct act;

    @Before
    public void open() throws Exception {
        File jpeg = new File(RuntimeEnvironment.getApplication().getCacheDir(), "edited.jpg");
        try (FileOutputStream out = new FileOutputStream(jpeg)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The file path is passed in the imageUrl extra. setup() runs create, start and resume, so
        // the views exist before any test.
        act = Robolectric.buildActivity(ImagePreviewAct.class, new Intent().putExtra("imageUrl", jpeg.getPath())).setup().get();
    }

    /**
     * This shared save check returns the single file written into folder after a click on Save.
     */
    File save(String folder) {
        File dir = new File(Environment.getExternalStorageDirectory(), folder);
        // The folder is created beforehand so that listFiles returns an array rather than null if
        // nothing was saved there.
        dir.mkdirs();
        // Fixes the view at 200×100, which the half-size check in
        // savesHalfSizeJpegIntoDcimAndScansIt depends on.
        act.imageView.layout(0, 0, 200, 100);
        act.saveButton.performClick();
        // Only plain files count, so a subfolder such as Camera inside DCIM is not taken as the
        // saved image.
        File[] saved = dir.listFiles(File::isFile);
        assertEquals(1, saved.length);
        // The first broadcast sent must be the media scan, and its data path must be the saved
        // file.
        Intent scan = shadowOf(act.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(saved[0].getPath(), scan.getData().getPath());
        return saved[0];
    }

    @Test
    public void showsImageWithToolbarAndBanner() {
        // The drawable keeps the 40-pixel width of the JPEG written in open.
        assertEquals(40, act.imageView.getDrawable().getIntrinsicWidth());
        act.getSupportActionBar().setTitle("Preview");
        assertEquals("Preview", act.toolbar.getTitle());
        assertNotNull(act.toolbar.getNavigationIcon());
        // The banner container must hold exactly one child view.
        assertEquals(1, ((ViewGroup) act.findViewById(R.id.bannerView)).getChildCount());
    }

    @Test
    public void savesHalfSizeJpegIntoDcimAndScansIt() {
        BitmapFactory.Options size = new BitmapFactory.Options();
        // With inJustDecodeBounds set, only the size and MIME type are read; no pixels are
        // decoded.
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(save("DCIM").getPath(), size);
        // The 200×100 view saved at half size gives 100×50.
        assertEquals(100, size.outWidth);
        assertEquals(50, size.outHeight);
        assertEquals("image/jpeg", size.outMimeType);
    }

    @Test
    public void savesIntoDcimCameraOnXiaomi() {
        // Build.BRAND is a static final field, so reflection is used to set it. With brand Xiaomi,
        // the file is expected under DCIM/Camera instead of DCIM.
        ReflectionHelpers.setStaticField(Build.class, "BRAND", "Xiaomi");
        save("DCIM/Camera");
    }

    @Test
    public void navigationButtonLeavesPreview() {
        // Relies on the navigation button being the toolbar's first child view.
        act.toolbar.getChildAt(0).performClick();
        assertTrue(act.isFinishing());
    }
}
