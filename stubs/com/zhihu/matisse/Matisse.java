// Stands in for com.zhihu.matisse.Matisse of Matisse (the app's copy of it, with crop and result callbacks;
// no registry serves Matisse).
package com.zhihu.matisse;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** The entry of picture picking: {@code Matisse.from(activity).choose(types)...forResult(...)}. */
public final class Matisse {

    /** The picked files' paths in a result intent. */
    static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";

    final FragmentActivity activity;

    private Matisse(FragmentActivity activity) {
        this.activity = activity;
    }

    public static Matisse from(FragmentActivity activity) {
        return new Matisse(activity);
    }

    /** Picks pictures of the given kinds. */
    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return choose(mimeTypes, true);
    }

    /** Picks pictures of the given kinds; {@code mediaTypeExclusive} keeps one pick to one kind. */
    public SelectionCreator choose(Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        return new SelectionCreator(this, mimeTypes);
    }

    /** The paths of the files in a pick's or a shot's result; empty without any. */
    public static List<String> obtainPathResult(Intent data) {
        ArrayList<String> paths = data == null ? null : data.getStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH);
        return paths == null ? new ArrayList<String>() : paths;
    }
}
