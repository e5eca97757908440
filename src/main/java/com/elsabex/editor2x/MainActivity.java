/*
 * Entry screen for a pick-then-edit flow. A tap on the pick button checks the storage read and
 * write permissions and asks for them if they are missing. Once they are granted, a single-choice
 * gallery opens with request code 2. The chosen image goes to the editor under request code 1
 * along with a new cache file path, and an OK result from the editor sends that path on to
 * ImagePreviewAct. mImageFile holds the path between the two results and is kept in the saved
 * instance state so it survives recreation.
 */
package com.elsabex.editor2x;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;
import java.util.List;
import java.util.UUID;

import me.kareluo.imaging.IMGEditActivity;
import me.kareluo.imaging.IMGGalleryActivity;
import me.kareluo.imaging.gallery.model.IMGChooseMode;
import me.kareluo.imaging.gallery.model.IMGImageInfo;

import grant.request.api.PermissionCallbacks;
import grant.request.api.PermissionStrings;
import grant.request.api.helper.PermissionRequester;

import lib.app.main.StartupTask;
import lib.app.main.config.DebugSwitch;
import lib.permission.core.check.runtime.helper.PermissionHelper;

import support.compat.app.activity.CompatActivity;

public class MainActivity extends CompatActivity implements View.OnClickListener, PermissionCallbacks {

    public ImageView pickButton ;
    /**
     * Output path given to the editor; it is set before request 1 starts and read when that
     * request returns.
     */
    public File mImageFile;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 109) {
            resultCode = Integer.parseInt("109");
        }
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("debug", "requestCode:" + requestCode + "resultCode:" + resultCode);
        // Request 1 is the editor; mImageFile was set before the editor started, or restored in
        // onCreate if the activity was recreated.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            Intent intent = new Intent(MainActivity.this,ImagePreviewAct.class);
            intent.putExtra("imageUrl",mImageFile.getAbsolutePath());
            startActivity(intent);
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            // Only the first picked image is used, which matches the one-image limit set in
            // openGallery.
            List<IMGImageInfo> imageInfos = IMGGalleryActivity.getImageInfos(data);
            if (imageInfos.size() > 0) {
                IMGImageInfo info = imageInfos.get(0);
                Context context = getApplicationContext();
                // Uses the external cache when external storage is mounted or not removable, and
                // the internal cache directory otherwise.
                File cacheDir = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                        || !Environment.isExternalStorageRemovable() ? context.getExternalCacheDir() :
                        context.getCacheDir();
                String dir = cacheDir.getPath();
                if (info != null) {
                    // A random UUID name keeps each edit output from overwriting an earlier one.
                    mImageFile = new File(dir, UUID.randomUUID().toString() + ".jpg");
                    Log.d("debug", "mImageFile=>" + mImageFile);
                    Intent intent = new Intent(MainActivity.this, IMGEditActivity.class);
                    intent.putExtra("IMAGE_URI", info.uri);
                    intent.putExtra("IMAGE_SAVE_PATH", mImageFile.getAbsolutePath());
                    startActivityForResult(intent, 1);
                }
            }
        }


    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.pick_button){
            String[] perms = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
            // If both permissions are already held, the gallery opens directly; otherwise the
            // request below runs with code 1001.
            if (PermissionHelper.hasPermissions(this, perms)) {
                openGallery();
            } else {
                String rationale = getString(R.string.rationale_ask_again);
                PermissionRequester requester = PermissionRequester.with(this);
                // Uses the library's default rationale text if the app string comes back null.
                String message = rationale == null
                        ? requester.getContext().getString(PermissionStrings.rationale_ask) : rationale;
                String positive = requester.getContext().getString(android.R.string.ok);
                String negative = requester.getContext().getString(android.R.string.cancel);
                String[] requested = perms.clone();
                if (PermissionHelper.hasPermissions(requester.getContext(), requested.clone())) {
                    // already granted: report every permission as granted right away
                    String[] granted = requested.clone();
                    int[] results = new int[granted.length];
                    for (int i = 0; i < granted.length; i++) {
                        results[i] = PackageManager.PERMISSION_GRANTED;
                    }
                    // Reports each permission as granted through the same helper path as a real
                    // response, with the requester's host as the receiver.
                    PermissionHelper.onRequestPermissionsResult(1001, granted, results, new Object[]{requester.host});
                } else {
                    // Shows the rationale dialog with OK and Cancel buttons and requests the
                    // permissions under code 1001.
                    requester.showRequest(message, positive, negative, -1, 1001, requested.clone());
                }
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if (savedInstanceState != null) {
            // Restores the editor output path if the activity was recreated while the editor was
            // open.
            mImageFile = (File) savedInstanceState.getSerializable("mImageFile");
        }

        View layout = findViewById(R.id.layout_bg);
        layout.setAlpha(0.7f);
        pickButton = (ImageView) findViewById(R.id.pick_button);
        pickButton.setOnClickListener(this);
        App.manager.showBanner(this, (ViewGroup) findViewById(R.id.bannerView));
        Boolean enabled = DebugSwitch.enabled;
        // The startup task runs three seconds after creation, and only when the debug flag is null
        // or false.
        if (enabled == null || !enabled) {
            new Handler().postDelayed(new StartupTask(this), 3000L);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("mImageFile", mImageFile);
    }

    @Override
    public void onDestroy() {
        // Tears down the shared SDK manager when this activity is destroyed, before the superclass
        // teardown.
        App.manager.destroy();
        super.onDestroy();
    }





    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 14977) {
            requestCode = Integer.parseInt("14977");
        }
        fragments.markStateNotSaved();
        // upper 16 bits hold the index of the fragment that made the request
        int index = requestCode >> 16 & 0xffff;
        if (index != 0) {
            index--;
            String who = pendingFragmentResults.get(index);
            pendingFragmentResults.remove(index);
            if (who == null) {
                Log.w("FragmentActivity", "Activity result delivered for unknown Fragment.");
            } else if (fragments.findByWho(who) == null) {
                Log.w("FragmentActivity", "Activity result no fragment exists for who: " + who);
            }
        }
        // The result is then passed to the permission helper with this activity as the receiver.
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, new Object[]{this});
    }

    private static final int REQ_ITEM_COUNT = 1;

    /**
     * Gallery in single-choice mode capped at one image; its result returns under request code 2.
     */
    public final void openGallery() {
        IMGChooseMode mode = new IMGChooseMode();
        IMGChooseMode.setSingleChoice(mode, true);
        IMGChooseMode.setMaxCount(mode, REQ_ITEM_COUNT);
        startActivityForResult(IMGGalleryActivity.newIntent(this, mode), 2);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == 14977) {
            Integer.parseInt("14977");
        }
        // Any grant opens the gallery, whatever the request code.
        openGallery();
    }

    /**
     * A denial does nothing, so the user has to tap the pick button again.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == 14977) {
            Integer.parseInt("14977");
        }
    }
}
