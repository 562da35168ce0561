package com.bridaria.nibss.bvn.errorHandler;

import java.util.HashSet;
import java.util.Set;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

/**
 * Accepts only the exact (case-sensitive) constant names of the configured enum.
 */
public class EnumValidator implements ConstraintValidator<EnumConstraint, String> {

    private final Set<String> names = new HashSet<>();

    @Override
    public void initialize(EnumConstraint constraint) {
        names.clear();
        for (Enum<?> constant : constraint.enumClass().getEnumConstants()) {
            names.add(constant.name());
        }
    }

    @Override
    public boolean isValid(String value, ConstraintValidatorContext context) {
        // Missing values are left to NotBlank/NotNull.
        if (value == null) {
            return true;
        }
        return names.contains(value);
    }
}
