package com.monch.lbase.orm.db.assit;

import java.util.ArrayList;
import java.util.List;

/**
 * A query of the rows of one class: a where clause with {@code ?} values and an order.
 */
public class QueryBuilder<T> {

    private final Class<T> type;
    private String where;
    private Object[] whereArgs = new Object[0];
    private final List<String> orders = new ArrayList<>();

    public QueryBuilder(Class<T> type) {
        this.type = type;
    }

    /** Sets the where clause; each {@code ?} takes the next value. */
    public QueryBuilder<T> where(String where, Object... args) {
        this.where = where;
        this.whereArgs = args == null ? new Object[0] : args;
        return this;
    }

    /** Orders by the column, largest first, after the orders already added. */
    public QueryBuilder<T> appendOrderDescBy(String column) {
        orders.add(column + " DESC");
        return this;
    }

    public Class<T> getQueryClass() {
        return type;
    }

    public String getWhere() {
        return where;
    }

    /** The where values as text, as SQLite binds them. */
    public String[] getWhereArgs() {
        String[] args = new String[whereArgs.length];
        for (int i = 0; i < whereArgs.length; i++) {
            Object v = whereArgs[i];
            args[i] = v instanceof Boolean ? ((Boolean) v ? "1" : "0") : String.valueOf(v);
        }
        return args;
    }

    /** The ORDER BY clause, null without orders. */
    public String getOrderBy() {
        return orders.isEmpty() ? null : android.text.TextUtils.join(", ", orders);
    }
}
