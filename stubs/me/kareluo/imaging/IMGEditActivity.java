package me.kareluo.imaging;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** Stand-in for the image library's editor: turns the IMAGE_URI image; Done saves it to IMAGE_SAVE_PATH. */
public class IMGEditActivity extends Activity {
    private Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try (InputStream in = getContentResolver().openInputStream(getIntent().getParcelableExtra("IMAGE_URI"))) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            finish();
            return;
        }
        ImageView image = new ImageView(this);
        image.setImageBitmap(bitmap);
        Button rotate = new Button(this);
        rotate.setText("Rotate");
        // Rotating by 90° is the only edit offered here, whereas the library's editor also offers
        // drawing, text, mosaic and cropping.
        rotate.setOnClickListener(v -> {
            Matrix matrix = new Matrix();
            matrix.postRotate(90);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            image.setImageBitmap(bitmap);
        });
        Button done = new Button(this);
        done.setText("Done");
        done.setOnClickListener(v -> save());
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(rotate);
        layout.addView(done);
        layout.addView(image);
        setContentView(layout);
    }

    private void save() {
        try (FileOutputStream out = new FileOutputStream(getIntent().getStringExtra("IMAGE_SAVE_PATH"))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            setResult(RESULT_OK);
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
