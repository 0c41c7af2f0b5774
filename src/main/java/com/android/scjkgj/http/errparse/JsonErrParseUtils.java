/*
 * Turns a JSON error body of nested objects into messages for the user. parse reads the top-level
 * object and flattens each group and field into an "outer-inner" key, joining that field's
 * messages with newlines. It then hands each message to the callback registered under that key
 * through JsonErrparseBuilder, or shows it as a toast if none is registered. errMap is cleared on
 * every parse, so one instance can handle several responses in turn.
 */
package com.android.scjkgj.http.errparse;

import android.text.TextUtils;

import com.android.scjkgj.utils.ToastUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class JsonErrParseUtils {

    /**
     * Keys take the same "outer-inner" form that loopKeyValue produces. putAll copies the
     * builder's entries, so later builder calls do not change this instance.
     */
    private final HashMap<String, ShowParseValue> ADDMAP = new HashMap<>();

    public JsonErrParseUtils(HashMap<String, ShowParseValue> params) {
        ADDMAP.putAll(params);
    }

    private JsonObject jsonObject;
    private HashMap<String, String> errMap = new HashMap<>();

    public static JsonErrparseBuilder builder() {
        return new JsonErrparseBuilder();
    }

    /**
     * "Feedback" : {
     * "SystemScore" : [ "所选检查项目必须返回与选择检查项目相同的数量!" ]
     * }
     */
    public void parse(String response) {
        // The steps run in a fixed order: parse, flatten, dispatch. Any exception ends in the
        // generic failure toast, for example a non-object body, where parseJson returns null and
        // entrySet then throws.
        try {
            jsonObject = parseJson(response);
            loopKeyValue();
            findMap();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showMessage("请求失败");
        }

    }


    private void loopKeyValue() {
        errMap.clear();
        for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
            String key = entry.getKey(); // Feedback  SystemScore
            // Every top-level value must be an object; a string or array here throws
            // ClassCastException, which parse catches.
            JsonObject jsonObject = (JsonObject) entry.getValue();
            for (Map.Entry<String, JsonElement> entry2 : jsonObject.entrySet()) {
                String keyKey = entry2.getKey().toString();
                JsonElement element2 = entry2.getValue();
                // A single value is wrapped as a one-element list, so scalars and arrays are
                // joined the same way. For example, ["a","b"] becomes "a\nb".
                Iterable<JsonElement> items = element2.isJsonArray() ? element2.getAsJsonArray() : Collections.singletonList(element2);
                StringBuilder value2 = new StringBuilder();
                for (JsonElement item : items) {
                    if (value2.length() > 0) value2.append("\n");
                    value2.append(item.isJsonPrimitive() ? item.getAsString() : item.toString());
                }
                // Example: {"Feedback":{"SystemScore":["x"]}} stores "x" under
                // "Feedback-SystemScore".
                errMap.put(key + "-" + keyKey, value2.toString());
            }
        }
    }

    private void findMap() {
        if (errMap == null || errMap.entrySet() == null) {
            ToastUtil.showMessage("请求失败");
            return;
        }
        for (Map.Entry<String, String> entry : errMap.entrySet()) {
            String key = entry.getKey();

            String value = entry.getValue();
            String newStr = value;
            if (!TextUtils.isEmpty(value)) {
                // replace removes every full-width full stop in the message, not only a trailing
                // one.
                if (newStr.contains("。")) {
                    newStr = newStr.replace("。", "");
                }
            }

            // If a key is registered with a null callback, its message is dropped instead of being
            // shown as a toast.
            if (ADDMAP.containsKey(key)) {
                ShowParseValue showParseValue = ADDMAP.get(key);
                if (showParseValue != null)
                    showParseValue.showValue(newStr);
            } else {
                if (!TextUtils.isEmpty(newStr))
                    ToastUtil.showMessage(newStr);
            }
        }
    }


    /**
     * 解析成JsonObject
     */
    public static JsonObject parseJson(String jsonStr) {
        // Returns null instead of throwing when the text is malformed or its root is not an
        // object.
        JsonParser json = new JsonParser();
        JsonObject jo = null;
        try {
            JsonElement je = json.parse(jsonStr);
            jo = je.getAsJsonObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jo;
    }

}
