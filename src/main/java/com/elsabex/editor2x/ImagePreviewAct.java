/*
 * Shows the image whose file path arrives in the "imageUrl" intent extra and can save a rendered
 * view as a JPEG. SaveBitmapFromView draws a view into an off-screen bitmap, halves its size and
 * passes it to saveBitmap. saveBitmap writes the file under the DCIM folder of external storage,
 * registers it with the media store and broadcasts a media scan. The toolbar navigation and the
 * save button delegate to listener objects that receive this activity.
 */
package com.elsabex.editor2x;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import lib.app.main.NavigationClickListener;
import lib.app.main.SaveClickListener;
import lib.text.util.helper.StringHelper;

import support.compat.app.activity.CompatActivity;

public class ImagePreviewAct extends CompatActivity {
    public Toolbar toolbar;
    public ImageView imageView;
    public Button saveButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        imageView = (ImageView) findViewById(R.id.imgView);
        saveButton = (Button) findViewById(R.id.btn_save);
        setSupportActionBar(toolbar);
        initViews();
        // App.manager must already be set by the application's onCreate; the banner is placed in
        // the bannerView container.
        App.manager.showBanner(this, (ViewGroup) findViewById(R.id.bannerView));
    }

    public static ImageView imageViewOf(ImagePreviewAct act) {
        return act.imageView;
    }

    public void SaveBitmapFromView(View v){
        int w = v.getWidth();
        int h = v.getHeight();
        // The bitmap takes the view's current size, so a view that has not been laid out yet
        // (width or height 0) makes createBitmap throw IllegalArgumentException.
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c  = new Canvas(bmp);

        // Lays the view out at the origin with its own size so draw renders it from the bitmap's
        // top-left corner.
        v.layout(0, 0, w, h);
        v.draw(c);

        Matrix matrix = new Matrix();
        // Scaling by 0.5 halves each side, e.g. a 1080x1920 view is saved as 540x960; the filter
        // flag smooths the downscale.
        matrix.postScale(0.5f, 0.5f);
        Bitmap bitmap = Bitmap.createBitmap(bmp,0,0,bmp.getWidth(),bmp.getHeight(),matrix,true);


        saveBitmap(bitmap, bitmap.toString() + ".JPEG");
    }

    public void saveBitmap(final Bitmap bitmap, String bitName){

        if(bitName!=null && bitName.equals("XiF3AjOiGKoDbRgxG8lCbw")){
            bitName = StringHelper.concat(bitName, "XiF3AjOiGKoDbRgxG8lCbw");
            bitName = bitName.substring(0,bitName.length()-22);
        }

        String fileName ;
        // One device brand saves under DCIM/Camera; every other brand writes directly under DCIM.
        if(Build.BRAND.equals("Xiaomi") ){
            fileName = Environment.getExternalStorageDirectory().getPath()+"/DCIM/Camera/"+bitName ;
        } else {
            Log.v("qwe","002");
            fileName = Environment.getExternalStorageDirectory().getPath()+"/DCIM/"+bitName ;
        }
        File file = new File(fileName);
        // A file with the same name is deleted first so the new JPEG replaces it.
        if(file.exists()){
            file.delete();
        }
        try (FileOutputStream fos = new FileOutputStream(file)) {

            // Compresses at JPEG quality 90, and the media store entry is added only when compress
            // reports success.
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)) {
                fos.flush();
                fos.close();
                MediaStore.Images.Media.insertImage(getApplicationContext().getContentResolver(), file.getAbsolutePath(), bitName, null);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
        }
        // The scan broadcast sits outside the try block, so it is sent even when writing the file
        // failed.
        getApplicationContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + fileName)));

    }



    public void initViews() {
        String imageUrl = getIntent().getStringExtra("imageUrl");
        imageView.setImageURI(Uri.fromFile(new File(imageUrl)));
        toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
        saveButton.setOnClickListener(new SaveClickListener(this));
    }

}
