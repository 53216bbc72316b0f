/*
 * Holds one boolean, set once in the constructor and read back through getFlag.
 */
package com.mitera.directhires.module.credit.model;

public class CreditFlag {
    private boolean flag;

    public CreditFlag(boolean flag) {
        this.flag = flag;
    }

    public boolean getFlag() {
        return flag;
    }
}
