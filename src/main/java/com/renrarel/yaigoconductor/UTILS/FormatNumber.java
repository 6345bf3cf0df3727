/*
 * Formats a double as text with comma thousands grouping and exactly two decimals after a dot, so
 * 1234567.891 becomes "1,234,567.89".
 */
package com.renrarel.yaigoconductor.UTILS;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class FormatNumber {
    public static String FormatNumberMiles(double nValor){
        Locale currentLocale = new Locale("es");
        DecimalFormatSymbols unusualSymbols =
                new DecimalFormatSymbols(currentLocale);


        DecimalFormat formatter = new DecimalFormat();
        // Spanish-locale symbols are only the starting point; both separators are overridden here,
        // so the output does not follow the Spanish comma-decimal convention.
        unusualSymbols.setDecimalSeparator('.');
        unusualSymbols.setGroupingSeparator(',');

        formatter.setDecimalFormatSymbols(unusualSymbols);
        formatter.setGroupingSize(3);
        // With the maximum and minimum both set to 2, there are always two decimals: 5 prints as
        // "5.00".
        formatter.setMaximumFractionDigits(2);
        formatter.setMinimumFractionDigits(2);

        return formatter.format(nValor);
    }
}
