// Stand-in for LiteOrm (not served by any registry): a WHERE clause with bound values and a LIMIT.
package com.litesuits.orm.db.assit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class QueryBuilder<T> {
    private final Class<T> clazz;
    private final StringBuilder where = new StringBuilder();
    private final List<Object> whereArgs = new ArrayList<>();
    private String limit;

    public QueryBuilder(Class<T> clazz) {
        this.clazz = clazz;
    }

    /** Replaces the clause; each ? takes the next value of args. */
    public QueryBuilder<T> where(String where, Object... args) {
        this.where.setLength(0);
        this.whereArgs.clear();
        return whereAppend(where, args);
    }

    public QueryBuilder<T> whereAppend(String where, Object... args) {
        this.where.append(where);
        if (args != null) {
            whereArgs.addAll(Arrays.asList(args));
        }
        return this;
    }

    public QueryBuilder<T> whereAppendAnd() {
        where.append(" AND ");
        return this;
    }

    /** column IN (?, ?, ...), one placeholder per value. */
    public QueryBuilder<T> whereIn(String column, Object... values) {
        StringBuilder in = new StringBuilder(column).append(" IN (");
        for (int i = 0; i < values.length; i++) {
            in.append(i == 0 ? "?" : ",?");
        }
        return whereAppend(in.append(")").toString(), values);
    }

    public QueryBuilder<T> limit(int start, int length) {
        limit = start + "," + length;
        return this;
    }

    public Class<T> getQueryClass() {
        return clazz;
    }

    public String getWhere() {
        return where.length() == 0 ? null : where.toString();
    }

    public Object[] getWhereArgs() {
        return whereArgs.toArray();
    }

    public String getLimit() {
        return limit;
    }
}
