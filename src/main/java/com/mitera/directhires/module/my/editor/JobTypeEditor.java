/*
 * Declares the single job-type edit, which JobTypeEditorImpl implements.
 */
package com.mitera.directhires.module.my.editor;

import com.mitera.directhires.module.main.entity.Job;
import com.mitera.directhires.views.MTextView;

public interface JobTypeEditor {
    void editJobType(Job mJob, MTextView mJobType, String from);
}
