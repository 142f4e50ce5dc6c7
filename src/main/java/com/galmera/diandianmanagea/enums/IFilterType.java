/*
 * Common view of filter enums: a numeric code and the name shown for it.
 */
package com.galmera.diandianmanagea.enums;

public interface IFilterType {

    Integer getType();

    String getTypeName();

}
