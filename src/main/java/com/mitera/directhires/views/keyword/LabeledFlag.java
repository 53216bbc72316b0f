/*
 * A mutable pair of a display label and its checked state, both in public fields.
 */
package com.mitera.directhires.views.keyword;

public class LabeledFlag {

	public String label;

	public boolean checked;

	public LabeledFlag(String label, boolean checked) {
		super();
		this.label = label;
		this.checked = checked;
	}
	
}
