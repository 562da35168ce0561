package com.bridaria.nibss.bvn.errorHandler;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;

/**
 * The annotated text must be the name of one of the constants of enumClass, e.g. "OPERATOR" for
 * MakerCheckerType. A null value passes, so pair it with NotBlank when the value is required.
 */
@Documented
@Constraint(validatedBy = EnumValidator.class)
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER, ElementType.ANNOTATION_TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface EnumConstraint {

    // Its constant names are read in the validator's initialize. The check is case-sensitive, so
    // "operator" fails while MakerCheckerType.find accepts it.
    Class<? extends Enum<?>> enumClass();

    String message() default "value is not a valid constant of the expected type";

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}
