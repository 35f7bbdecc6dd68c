/*
 * Chains arithmetic on a BigDecimal built from Double operands through their decimal string form,
 * so 0.1 enters as exactly 0.1 rather than its binary expansion. Every constructor overwrites the
 * static DEFAULT_SCALE with the currency's fraction digits from CultureManager, and getValue
 * rounds HALF_UP to that scale. A null operand counts as 0 for add, subtract and multiply, and as
 * 1 for divide.
 */
package com.norretix.pos.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class MonetaryCalculator {

    private static final String TAG = "MonetaryCalculator";
    /**
     * Shared by all instances and rewritten by each constructor, so getValue rounds with the most
     * recently read fraction digits.
     */
    private static int DEFAULT_SCALE = 2;
    public static final RoundingMode DEFAULT_ROUNDING_MODE = RoundingMode.HALF_UP;

    private BigDecimal value;

    public MonetaryCalculator() {
        this.value = new BigDecimal("0.0");
        DEFAULT_SCALE = CultureManager.getInstance().getCurrencyFractionDigits();
    }

    public MonetaryCalculator(Double baseValue) {
        this.value = new BigDecimal(baseValue == null? "0.0" : baseValue.toString());
        DEFAULT_SCALE = CultureManager.getInstance().getCurrencyFractionDigits();
    }

    public MonetaryCalculator add(Double addValue) {
        if (addValue == null) {
            addValue = 0.0;
        }
        BigDecimal _value = new BigDecimal(addValue.toString());
        this.value = this.value.add(_value);
        return this;
    }

    public MonetaryCalculator subtract(Double subtractValue) {
        if (subtractValue == null) {
            subtractValue = 0.0;
        }
        BigDecimal _value = new BigDecimal(subtractValue.toString());
        this.value = this.value.subtract(_value);
        return this;
    }

    public MonetaryCalculator multiply(Double multiplyValue) {
        // Unlike add and subtract, null here zeroes the running total.
        if (multiplyValue == null) {
            multiplyValue = 0.0;
        }
        BigDecimal _value = new BigDecimal(multiplyValue.toString());
        this.value = this.value.multiply(_value);
        return this;
    }

    public MonetaryCalculator divide(Double divideValue) {
        if (divideValue == null) {
            divideValue = 1.0;
        }
        BigDecimal _value = new BigDecimal(divideValue.toString());
        // Keeps 10 decimal places so that repeating quotients do not throw. For example, 10 / 3
        // gives 3.3333333333, and getValue with scale 2 then gives 3.33. Dividing by 0.0 throws
        // ArithmeticException.
        this.value = this.value.divide(_value, 10, DEFAULT_ROUNDING_MODE);
        return this;
    }

    public Double getValue() {
        BigDecimal resultValue = new BigDecimal(this.value.toString());
        // For example, 2.345 at scale 2 becomes 2.35 and at scale 0 becomes 2; the running value
        // itself is never rounded.
        return resultValue.setScale(DEFAULT_SCALE, DEFAULT_ROUNDING_MODE).doubleValue();
    }

    public Double getValueWithScale(int scale, RoundingMode mode) {
        BigDecimal resultValue = new BigDecimal(this.value.toString());
        return resultValue.setScale(scale, mode).doubleValue();
    }

    public Double getValueWithScale(int scale) {
        BigDecimal resultValue = new BigDecimal(this.value.toString());
        return resultValue.setScale(scale, DEFAULT_ROUNDING_MODE).doubleValue();
    }


    public MonetaryCalculator setValue(Double value) {
        // Unlike the arithmetic methods, a null here is not given a default.
        this.value = new BigDecimal(value.toString());
        return this;
    }
}
