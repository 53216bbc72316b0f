/*
 * Handles a tap on a level in the list. The LevelBean at the tapped position comes from the
 * LevelChoiceAdapter, and a null bean is ignored. The item whose name equals the fixed label
 * string opens an InputDialog that carries the bean's code instead of submitting it. Any other
 * bean goes straight to PartJobAct.submitLevel.
 */
package com.mitera.directhires.module.my.activity;

import android.view.View;
import android.widget.AdapterView;

import com.mitera.directhires.common.dialog.InputDialog;
import com.mitera.directhires.module.my.adapter.LevelChoiceAdapter;
import com.mitera.directhires.module.my.entity.LevelBean;

class PartJobAct$2 implements AdapterView.OnItemClickListener {
    final LevelChoiceAdapter adapter;
    final PartJobAct activity;

    PartJobAct$2(final PartJobAct activity,
                 final LevelChoiceAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final LevelBean bean = this.adapter.getLevel(position);
        if (bean == null) {
            return;
        }

        if ("其他".equals(bean.name)) {
            final InputDialog dialog = new InputDialog(this.activity, this.activity);
            dialog.code = bean.code;
            dialog.showDialog();
        } else {
            PartJobAct.submitLevel(this.activity, bean);
        }
    }
}
