package me.kareluo.imaging;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import me.kareluo.imaging.gallery.model.IMGChooseMode;
import me.kareluo.imaging.gallery.model.IMGImageInfo;

/** Stand-in for the image library's gallery: lists MediaStore's photos, returns the tapped one(s). */
public class IMGGalleryActivity extends Activity {
    private final ArrayList<Uri> chosen = new ArrayList<>();

    public static Intent newIntent(Context context, IMGChooseMode mode) {
        return new Intent(context, IMGGalleryActivity.class).putExtra("mode", mode);
    }

    public static List<IMGImageInfo> getImageInfos(Intent data) {
        List<IMGImageInfo> infos = new ArrayList<>();
        for (Uri uri : data.<Uri>getParcelableArrayListExtra("images")) {
            IMGImageInfo info = new IMGImageInfo();
            info.uri = uri;
            infos.add(info);
        }
        return infos;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IMGChooseMode mode = (IMGChooseMode) getIntent().getSerializableExtra("mode");
        List<Uri> uris = new ArrayList<>();
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] columns = {MediaStore.Images.Media._ID};
        try (Cursor cursor = getContentResolver().query(images, columns, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                uris.add(ContentUris.withAppendedId(images, cursor.getLong(0)));
            }
        }
        ListView list = new ListView(this);
        // Rows show each image's content Uri as text, whereas the library's gallery shows image
        // thumbnails.
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, uris));
        list.setOnItemClickListener((parent, view, position, id) -> {
            chosen.add(uris.get(position));
            if (mode.single || chosen.size() >= mode.max) {
                setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("images", chosen));
                finish();
            }
        });
        setContentView(list);
    }
}
