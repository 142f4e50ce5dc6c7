/*
 * Id and name pair of one dictionary entry, set and read through plain accessors; both stay null
 * until set.
 */
package com.lorvetro.evop.framework.carmanage.data;

import java.io.Serializable;

/**
 * A dictionary entry: the dicList array of dictionary/queryAllByCode.
 */
public class DictionaryInfo implements Serializable {

    /**
     * Boxed Long, so an absent id is null, not 0.
     */
    private Long id;

    private String name;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
