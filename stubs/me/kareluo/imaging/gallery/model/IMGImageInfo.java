package me.kareluo.imaging.gallery.model;

import android.net.Uri;

/** Stand-in for the image library's chosen image: its Uri. */
public class IMGImageInfo {
    public Uri uri;
}
