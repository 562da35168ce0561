/*
 * Checks values for NotBVNConstraint, accepting a string only if it is null or exactly eleven
 * ASCII digits.
 */
package com.bridaria.nibss.bvn.errorHandler;

import java.util.regex.Pattern;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

/**
 * Validation of the BVN Input
*/
    public class NotBVNValidator implements ConstraintValidator<NotBVNConstraint, String> {

        @Override
        public void initialize(NotBVNConstraint constraint) {

        }

        @Override
        public boolean isValid(String bvnNumber, ConstraintValidatorContext context) {

            // A null value counts as valid, so an absent value is not rejected here.
            if(bvnNumber == null)
                return true;

            // "12345678901" passes, while "1234567890" (ten digits) and "1234567890A" fail; the
            // pattern is compiled again on every call.
            if (Pattern.compile("[0-9]+").matcher(bvnNumber).matches() && bvnNumber.length() == 11) {
                return true;
            } else {
                return false;
            }
        }

    }
