/*
 * Lets an EditText scroll its own text inside a scrolling parent: while its text can scroll, a
 * touch asks the parent not to intercept, and ACTION_UP lifts that request; onTouch returns false
 * so the EditText still handles every event.
 */
package com.mitera.directhires.utils;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * Description:处理EditText嵌套ScrollView的滚动冲突
 */

public class EditTextTouchListener implements View.OnTouchListener {
  private EditText editText;

  public EditTextTouchListener(EditText editText) {
    this.editText = editText;
  }

  private boolean canScroll(EditText editText) {
    int scrollY = editText.getScrollY();
    // Range is laid-out text height minus the visible text area: layout 600, view 300, paddings 20
    // and 20 give 600 - 260 = 340; 0 means the text fits.
    int scrollRange = editText.getLayout().getHeight() - (editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom());
    if ((0 == scrollRange)) {
      return false;
    } else if ((scrollY > 0) || ((scrollY < (scrollRange - 1)))) {
      return true;
    }
    return false;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    if ((v.getId() == editText.getId())) {
      if (canScroll(editText)) {
        v.getParent().requestDisallowInterceptTouchEvent(true);
        if ((event.getAction() == MotionEvent.ACTION_UP)) {
          v.getParent().requestDisallowInterceptTouchEvent(false);
        }
      }
    }
    return false;
  }
}
