/*
 * Declares what a poster-style fragment must provide: getters and setters for the title, subtitle
 * and content text, a refreshPoster redraw, and applying a PosterGetResponse style.
 */
package com.mitera.directhires.module.main.fragment.boss;

import android.support.v4.app.Fragment;

import net.api.PosterGetResponse;

public abstract class AbsPostStyleFragment extends Fragment {
    public abstract String getTitle();

    public abstract void setTitle(String title);

    public abstract String getSubtitle();

    public abstract void setSubtitle(String subtitle);

    public abstract String getContent();

    public abstract void setContent(String content);

    public abstract void refreshPoster();

    public abstract void applyStyle(PosterGetResponse.StyleBean style);
}
