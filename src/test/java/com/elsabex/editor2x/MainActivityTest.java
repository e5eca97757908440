/*
 * Robolectric tests for MainActivity. They cover the startup banner and the delayed interstitial,
 * and the pick button's permission paths: already granted, asked then granted, refused, and
 * rationale declined. They also cover the chain of activity results from gallery to editor to
 * preview. The class implements PermissionCallbacks itself to record what PermissionHelper
 * delivers. JUnit creates a new instance for each test, so every test starts with a freshly set-up
 * MainActivity and an empty log.
 */
package com.elsabex.editor2x;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import grant.request.api.PermissionCallbacks;
import lib.permission.core.check.runtime.helper.PermissionHelper;
import me.kareluo.imaging.IMGEditActivity;
import me.kareluo.imaging.IMGGalleryActivity;
import me.kareluo.imaging.gallery.model.IMGChooseMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest implements PermissionCallbacks {
    /**
     * Both storage permissions, in the order the result arrays below index them.
     */
    static final String[] PERMS = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    MainActivity activity = controller.get();
    ShadowActivity shadow = shadowOf(activity);
    /**
     * Log of callback calls, as "granted [..]" or "denied [..]" strings.
     */
    List<String> seen = new ArrayList<>();

    @Test
    public void startsShowsBannerThenStartupAdAndLeavesIt() {
        assertTrue(activity.getApplication() instanceof App);
        assertEquals(0.7f, activity.findViewById(R.id.layout_bg).getAlpha(), 0);
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.bannerView)).getChildCount());
        // No dialog is showing right after setup. The interstitial is expected only after the main
        // looper advances 3000 ms.
        assertNull(ShadowDialog.getLatestDialog());
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        // Taking the activity through pause, stop and destroy must dismiss the interstitial.
        controller.pause().stop().destroy();
        assertFalse(ad.isShowing());
    }

    @Test
    public void pickWithPermissionsOpensGallery() {
        // With both permissions already granted, picking must open the gallery without any
        // request.
        shadowOf(activity.getApplication()).grantPermissions(PERMS);
        pick();
        assertGalleryOpened();
    }

    @Test
    public void pickAsksPermissionThenGrantOpensGallery() {
        pick();
        assertEquals(1001, shadow.getLastRequestedPermission().requestCode);
        // {0, 0} means PERMISSION_GRANTED for both, so the delivered result alone must open the
        // gallery.
        activity.onRequestPermissionsResult(1001, PERMS, new int[]{0, 0});
        assertGalleryOpened();
    }

    @Test
    public void deniedPermissionOrRationaleCancelOpensNothing() {
        // A refusal (-1 is PERMISSION_DENIED) must start nothing. The later assert on started
        // activities checks this as well.
        activity.onRequestPermissionsResult(1001, PERMS, new int[]{-1, -1});
        // Only the first permission needs a rationale, but PermissionRequester ORs the flags, so
        // pick shows the dialog instead of requesting.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(PERMS[0], true);
        pick();
        assertNull(shadow.getLastRequestedPermission());
        // button2 is the dialog's negative button, which makes PermissionRequester report both
        // permissions as denied.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button2).performClick();
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void galleryResultOpensEditorThenPreview() {
        Uri image = Uri.parse("content://media/7");
        // Request code 2 with result -1 (RESULT_OK) is the gallery's reply. An empty image list
        // must start nothing.
        activity.onActivityResult(2, -1, new Intent().putParcelableArrayListExtra("images", new ArrayList<Uri>()));
        assertNull(shadow.getNextStartedActivity());
        activity.onActivityResult(2, -1, new Intent().putParcelableArrayListExtra("images", new ArrayList<>(Arrays.asList(image))));
        ShadowActivity.IntentForResult editor = shadow.getNextStartedActivityForResult();
        // The editor is started for result with request code 1, the chosen image in IMAGE_URI and
        // a .jpg target in IMAGE_SAVE_PATH.
        assertEquals(1, editor.requestCode);
        assertEquals(IMGEditActivity.class.getName(), editor.intent.getComponent().getClassName());
        assertEquals(image, editor.intent.getParcelableExtra("IMAGE_URI"));
        String path = editor.intent.getStringExtra("IMAGE_SAVE_PATH");
        assertTrue(path.endsWith(".jpg"));

        // recreate() replaces the activity, so the save path must survive the recreation. The
        // editor's null result data must also be accepted.
        controller.recreate().get().onActivityResult(1, -1, null);
        Intent preview = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(ImagePreviewAct.class.getName(), preview.getComponent().getClassName());
        // The preview must receive the same path the editor was told to save to.
        assertEquals(path, preview.getStringExtra("imageUrl"));
    }

    @Test
    public void permissionResultReachesOnlyCallbacksWithEachNonEmptyList() {
        // Trace: the plain Object is skipped, and this test gets granted [a], then denied [b]. The
        // second call has no denied entry, so only granted [a] is added.
        PermissionHelper.onRequestPermissionsResult(1, new String[]{"a", "b"}, new int[]{0, -1}, new Object(), this);
        PermissionHelper.onRequestPermissionsResult(1, new String[]{"a"}, new int[]{0}, this);
        assertEquals(Arrays.asList("granted [a]", "denied [b]", "granted [a]"), seen);
    }

    public void onPermissionsGranted(int requestCode, List<String> perms) {
        seen.add("granted " + perms);
    }

    public void onPermissionsDenied(int requestCode, List<String> perms) {
        seen.add("denied " + perms);
    }

    void pick() {
        activity.findViewById(R.id.pick_button).performClick();
    }

    void assertGalleryOpened() {
        // The gallery is started for result with request code 2, in single-choice mode with a
        // maximum of 1.
        ShadowActivity.IntentForResult gallery = shadow.getNextStartedActivityForResult();
        assertEquals(2, gallery.requestCode);
        assertEquals(IMGGalleryActivity.class.getName(), gallery.intent.getComponent().getClassName());
        IMGChooseMode mode = (IMGChooseMode) gallery.intent.getSerializableExtra("mode");
        assertTrue(mode.single);
        assertEquals(1, mode.max);
    }
}
