/*
 * Inflates the avatar item layout and forces its image view into a square of the stored size,
 * saving the image view in the given AvatarHolder so pictures can be loaded into it later.
 */
package com.mitera.directhires.module.main.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mitera.directhires.R;

public class AvatarSizeBinder {

    private LayoutInflater inflater;
    public int size;

    public AvatarSizeBinder(Context context, int size) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.size = size;
    }

    public View createView(AvatarHolder holder, ViewGroup parent) {
        // Passing parent with attachToRoot false gives the view layout params from that parent
        // without adding it to the parent.
        View view = inflater.inflate(R.layout.fragment_card_avatar_item, parent, false);
        if (holder == null) {
            return view;
        }

        holder.avatarImage = view.findViewById(R.id.avatar_image);

        ViewGroup.LayoutParams params = holder.avatarImage.getLayoutParams();
        // The same size goes into width and height, in the pixel units that LayoutParams use.
        params.width = size;
        params.height = size;
        holder.avatarImage.setLayoutParams(params);

        return view;
    }

}
