package com.obmenix.base.objects;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A map that keeps every put, also for a key already present, in insertion order. Form
 * parameters such as "answers[7][]" are sent once per value: whoever walks entrySet() (a
 * Retrofit field map, putAll) sees each pair. get() answers the first value of a key.
 */
public class SimpleMultiMap<K, V> extends AbstractMap<K, V> {
    /**
     * Duplicate keys are allowed; size() counts every pair.
     */
    private final List<Map.Entry<K, V>> entries = new ArrayList<>();

    public SimpleMultiMap() {
    }

    /**
     * Adds the pair; nothing is replaced, so the result is always null.
     */
    @Override
    public V put(K key, V value) {
        // A key put twice yields two pairs; get() keeps answering the first value.
        entries.add(new AbstractMap.SimpleEntry<>(key, value));
        return null;
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        return new AbstractSet<Map.Entry<K, V>>() {
            @Override
            public Iterator<Map.Entry<K, V>> iterator() {
                // Removing through this iterator removes from the list, so AbstractMap.remove
                // drops the first pair of a key.
                return entries.iterator();
            }

            @Override
            public int size() {
                return entries.size();
            }
        };
    }
}
