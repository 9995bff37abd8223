/*
 * Read-only pair of a report type's id and its display name.
 */
package com.jalvelix.baselib.model;

/**
 * 举报类型
 */
public class AccusationType {
    private long id;
    private String typeName;

    public long getId() {
        return id;
    }

    public String getTypeName() {
        return typeName;
    }
}
