/*
 * Marker annotation for types that has no members and is kept at runtime so reflection can detect
 * it.
 */
package com.bridaria.nibss.bvn.model;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Auditable
{
}
