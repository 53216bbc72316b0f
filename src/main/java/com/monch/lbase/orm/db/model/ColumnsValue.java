package com.monch.lbase.orm.db.model;

/**
 * The columns an update writes, each with its value (names and values pair up by index).
 */
public class ColumnsValue {

    public final String[] columns;
    public final Object[] values;

    public ColumnsValue(String[] columns, Object[] values) {
        this.columns = columns;
        this.values = values;
    }
}
