// Stand-in for NoHttp 1.1.0 (com.yolanda.nohttp.tools.MultiValueMap): request parameters, several values a key,
// kept in the order they were added.
package com.yolanda.nohttp.tools;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MultiValueMap<K, V> {

    private final Map<K, List<V>> source = new LinkedHashMap<>();

    public void add(K key, V value) {
        List<V> values = source.get(key);
        if (values == null) {
            values = new ArrayList<>();
            source.put(key, values);
        }
        values.add(value);
    }

    public void set(K key, V value) {
        source.remove(key);
        add(key, value);
    }

    public Set<K> keySet() {
        return source.keySet();
    }

    public List<V> getValues(K key) {
        return source.get(key);
    }

    @Override
    public String toString() {
        return source.toString();
    }
}
