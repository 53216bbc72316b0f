/*
 * Holds one label string, set once in the constructor and returned by getLabel.
 */
package com.mitera.directhires.module.credit.model;

public class CreditLabel {
    private String label;

    public CreditLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
