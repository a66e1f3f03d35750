// Stand-in for jzxiang pickerview's Type: a small replacement written for this app
package com.jzxiang.pickerview.data;

/**
 * Which wheels the picker shows; ALL is year, month, day, hour and minute.
 */
public enum Type {
    ALL
}
