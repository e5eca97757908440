package me.kareluo.imaging.gallery.model;

import java.io.Serializable;

/** Stand-in for the image library's choice settings: single choice, or up to a count. */
public class IMGChooseMode implements Serializable {
    public boolean single;
    public int max = 1;

    public static void setSingleChoice(IMGChooseMode mode, boolean single) {
        mode.single = single;
    }

    public static void setMaxCount(IMGChooseMode mode, int max) {
        mode.max = max;
    }
}
