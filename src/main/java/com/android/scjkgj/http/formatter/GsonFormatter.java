/*
 * Pretty-prints a JSON string with Gson. buildIfSupported returns an instance only when the Gson
 * class can be loaded, and null otherwise.
 */
package com.android.scjkgj.http.formatter;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;

/**
 * 用 Gson 缩进显示 JSON
 */
class GsonFormatter extends JSONFormatter {

    static JSONFormatter buildIfSupported() {
        try {
            // Checking by name first means that without Gson the caller gets null instead of an
            // error on first use.
            Class.forName("com.google.gson.Gson");
            return new GsonFormatter();
        } catch (ClassNotFoundException ignore) {
            return null;
        }
    }

    @Override
    String format(String jsonStr) {
        return new GsonBuilder().setPrettyPrinting().create().toJson(new JsonParser().parse(jsonStr));
    }
}
