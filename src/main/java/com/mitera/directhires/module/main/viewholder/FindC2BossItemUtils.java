/*
 * Holds an inflater and the context taken at construction, and declares no methods that use them.
 */
package com.mitera.directhires.module.main.viewholder;

import android.content.Context;
import android.view.LayoutInflater;

public class FindC2BossItemUtils {

    private LayoutInflater inflater;
    private Context context;

    public FindC2BossItemUtils(Context context) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


}
