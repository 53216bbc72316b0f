/*
 * Long-click listener that builds an ActionSheetDialog with two items. The item tags select the
 * action: 0 copies the description view's text to the clipboard and 1 shares the job.
 */
package com.mitera.directhires.module.main.activity;

import android.view.View;

import com.mitera.directhires.common.dialog.ActionSheetDialog;
import com.mitera.directhires.utils.ClipboardHelper;

class BossJobDetailAct$27 implements View.OnLongClickListener {
	final BossJobDetailAct activity;

BossJobDetailAct$27(BossJobDetailAct activity) {
	this.activity = activity;
}

public boolean onLongClick(View v) {
		ActionSheetDialog dialog = new ActionSheetDialog(activity).setTitle("操作");
		View.OnClickListener listener = new View.OnClickListener() {
			public void onClick(View v) {
				Object tag = v.getTag();
				if (tag != null) {
					// Tags are parsed from their text as integers; items without a tag do nothing,
					// and tags other than 0 or 1 fall through the switch.
					switch (Integer.valueOf(tag.toString())) {
						case 0:
							ClipboardHelper.copyToClipboard(BossJobDetailAct.getDescView(activity).getText().toString());
							break;
						case 1:
							BossJobDetailAct.shareJob(activity);
							break;
					}

				}
			}
		};
		dialog.setItems(new String[]{"复制", "去分享"}, listener);
		// Returning false leaves the long click unconsumed, so the view's other long-click
		// handling still runs.
		return false;
	}
}
