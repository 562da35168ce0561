package com.bridaria.nibss.bvn.errorHandler;

import java.util.HashSet;
import java.util.Set;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

import com.bridaria.nibss.bvn.enums.MakerCheckerType;

/**
 * Accepts only the exact (case-sensitive) constant names of the configured enum, leaving out
 * MakerCheckerType's UNKNOWN, the fallback its find returns for unmatched text.
 */
public class EnumValidator implements ConstraintValidator<EnumConstraint, String> {

    private final Set<String> names = new HashSet<>();

    @Override
    public void initialize(EnumConstraint constraint) {
        // Cleared first so a re-initialised instance holds only the current enum's names.
        names.clear();
        for (Enum<?> constant : constraint.enumClass().getEnumConstants()) {
            // Compared by identity, so UNKNOWN is skipped only when enumClass is MakerCheckerType.
            // Other enums keep all their constants.
            if (constant != MakerCheckerType.UNKNOWN) {
                names.add(constant.name());
            }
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
