/*
 * Meta-annotation kept only in source that lists the permitted int values and whether a value is
 * required.
 */
package com.torvolia.core.basead.model;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.ANNOTATION_TYPE)
public @interface AllowedValues {

    int[] values() default {};

    boolean required() default false;

}
