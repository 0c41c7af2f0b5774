/*
 * Converts between Java objects and JSON text with Gson. A shared Gson and JsonParser serve the
 * plain conversions and the tree parsers, and the is-checks reuse those parsers. The later helpers
 * build their own Gson on each call, either to write null fields or to keep only fields marked
 * @Expose. Those helpers catch failures and log them, returning null or "" instead of throwing.
 */
package net.jalvovia.lib;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class GsonUtils
{
    /**
     * One shared instance with default settings, used by all the one-line conversion methods.
     */
    private static final Gson gson = new Gson();
    private static final JsonParser jsonParser = new JsonParser();

    private GsonUtils()
    {
        // Throwing here also stops a reflective call from creating an instance.
        throw new AssertionError();
    }

    public static String toJsonString(Object src)
    {
        return gson.toJson(src);
    }

    public static String toJsonString(Object src, Type typeOfSrc)
    {
        return gson.toJson(src, typeOfSrc);
    }

    public static Object fromJsonString(String json)
    {
        return gson.fromJson(json, Object.class);
    }

    public static <T> T fromJsonString(String json, Type typeOfT)
    {
        return gson.fromJson(json, typeOfT);
    }

    public static JsonObject toJsonObject(String json) throws JsonSyntaxException,IllegalStateException
    {
        // getAsJsonObject throws IllegalStateException when the parsed root is an array or a
        // primitive, for example "[1]".
        return jsonParser.parse(json).getAsJsonObject();
    }

    public static JsonArray toJsonArray(String json) throws JsonSyntaxException,IllegalStateException
    {
        return jsonParser.parse(json).getAsJsonArray();
    }

    public static JsonElement toJsonElement(String json) throws JsonSyntaxException,IllegalStateException
    {
        return jsonParser.parse(json);
    }

    /**
     * 将json字符串解析成jsonelement对象
     */
    public  static JsonElement jsonElementFrom(String json){
        // Parses the same way as toJsonElement, so malformed text throws JsonSyntaxException here
        // too.
        JsonElement jsonElement=jsonParser.parse(json);
        return jsonElement;
    }

    public static boolean isJsonObject(String json)
    {
        try
        {
            // Only the IllegalStateException from a non-object root becomes false; malformed text
            // still throws JsonSyntaxException to the caller.
            return toJsonObject(json).isJsonObject();
        }
        catch (IllegalStateException ex)
        {
            return false;
        }
    }

    public static boolean isJsonArray(String json)
    {
        try
        {
            // For "{}" getAsJsonArray throws IllegalStateException, which gives false; a
            // JsonSyntaxException from bad text is not caught.
            return toJsonArray(json).isJsonArray();
        }
        catch (IllegalStateException ex)
        {
            return false;
        }
    }


    /**
     * 解析Json对象
     */
    public static <T> T parseJsonWithGson(String jsonData, Class<T> type) {

        // TextUtils.isEmpty is true for null and for "", so both return null without parsing.
        if (!TextUtils.isEmpty(jsonData)) {
            final Gson gson = new GsonBuilder().create();
            try {
                return gson.fromJson(jsonData, type);
            } catch (Exception e) {
                // Any parse or mapping failure is only logged, so null here means either empty
                // input or bad JSON.
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 解析JSON数组
     */
    public static <T> List<T> parseJsonArrayWithGson(String jsonData, Class<T> type) {

        // Stays null when the input is empty or when the root cannot be read as an array, so
        // callers must tell null apart from an empty list.
        List<T> list = null;
        if (!TextUtils.isEmpty(jsonData)) {
            final Gson gson = new GsonBuilder().create();
            try {
                JsonArray jsonArray = new JsonParser().parse(jsonData).getAsJsonArray();
                if (jsonArray != null) {
                    list = new ArrayList<>();
                    for (JsonElement obj : jsonArray) {
                        // Each element is mapped on its own, so a bad element is skipped rather
                        // than failing the whole call; for example, a three-element array with one
                        // bad entry gives a list of two.
                        try {
                            T t = gson.fromJson(obj, type);
                            list.add(t);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * 对象转Json字符串（输出所有属性值）
     */
    public static <T> String toJsonWithSerializeNulls(T obj){
        // A null object is rejected at once instead of being written as the text null.
        if (obj == null) {
            throw new NullPointerException();
        }
        // serializeNulls writes null fields as "name":null instead of leaving them out.
        Gson gson = new GsonBuilder().serializeNulls().create();
        String jsonStr = "";
        try {
            jsonStr = gson.toJson(obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns "" if serializing threw.
        return jsonStr;

    }


    /**
     * 集合装换成json
     */
    public static <T> String toJsonArrayWithSerializeNulls(List<T> list){
        Gson gson = new GsonBuilder().serializeNulls().create();
        String jsonStr = "";
        try {
            jsonStr = gson.toJson(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonStr;

    }


    /**
     * 集合转成josn(只输出注释过@Expose的属性，省略掉那些没有加@Expose注解的属性)
     */
    public static <T> String toJsonArrayWithExpose(List<T> list){
        // Fields without @Expose are left out, so a class with no @Expose fields gives empty
        // objects such as [{}].
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        String jsonStr = "";
        try {
            jsonStr = gson.toJson(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonStr;

    }

}
