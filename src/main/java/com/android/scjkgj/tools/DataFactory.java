/*
 * Converts JSON text into typed Java lists element by element, using Gson.
 */
package com.android.scjkgj.tools;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;

/**
 * json 与对象的转换
 */
public class DataFactory {

    /**
     * json 数组转成 clazz 对象的列表
     */
    public static <T> ArrayList<T> jsonToArrayList(String json, Class<T> clazz) {
        Gson gson = new Gson();
        // Malformed text makes parse throw, and a top-level object or primitive makes
        // getAsJsonArray throw. An empty array yields an empty list.
        JsonArray array = new JsonParser().parse(json).getAsJsonArray();
        ArrayList<T> list = new ArrayList<>();
        for (JsonElement element : array) {
            list.add(gson.fromJson(element, clazz));
        }
        return list;
    }
}
