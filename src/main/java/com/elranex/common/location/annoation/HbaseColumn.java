/*
 * Field annotation naming the HBase column family and qualifier a field maps to; runtime retention
 * lets both values be read by reflection.
 */
package com.elranex.common.location.annoation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ ElementType.FIELD })
@Retention(RetentionPolicy.RUNTIME)
public @interface HbaseColumn {
	/**
	 * family name
	 */
	String familyName();

	/**
	 * qualifier name
	 */
	String columnName();

}
