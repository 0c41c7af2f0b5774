/*
 * Chooses a JSON formatter once, at class load. It uses GsonFormatter when buildIfSupported
 * returns one; otherwise it uses this base class, whose format returns an empty string. formatJSON
 * also returns an empty string on any exception.
 */
package com.android.scjkgj.http.formatter;

public class JSONFormatter {
    static final JSONFormatter FORMATTER = findJSONFormatter();

    public static String formatJSON(String jsonStr) {
        try {
            return FORMATTER.format(jsonStr);
        } catch (Exception ignored) {
            return "";
        }
    }

    private static JSONFormatter findJSONFormatter() {
        JSONFormatter formatter;
        formatter = GsonFormatter.buildIfSupported();
        if (formatter != null) {
            return formatter;
        }
        return new JSONFormatter();
    }

    String format(String jsonStr) {
        return "";
    }
}
