package com.mitera.directhires.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;

/** A text field whose text (and hint) sits in the middle, as in the salary inputs. */
public class MEditTextCenter extends EditText {

    public MEditTextCenter(Context context) {
        this(context, null);
    }

    public MEditTextCenter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }
}
