/*
 * Runtime-retained field annotation whose value names the stored column that field maps to,
 * readable by reflection.
 */
package com.elranex.vehicle.customer.restpojo.annoation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 注解列，对应库中的列名
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface ColumnName {
    String value();
}
