/*
 * Declares a Bean Validation constraint whose check is done by NotBVNValidator whenever a field,
 * getter or parameter carrying it is validated.
 */
package com.bridaria.nibss.bvn.errorHandler;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;

/**
 * The annotated text, when present, must be a BVN: exactly 11 digits. Null passes.
 */
@Documented
@Constraint(validatedBy = NotBVNValidator.class)
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER, ElementType.ANNOTATION_TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface NotBVNConstraint {

    // Reported when the check fails; each use of the annotation can override it.
    String message() default "bvn must be 11 digits";

    // groups and payload are members every Bean Validation constraint must declare.
    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}
