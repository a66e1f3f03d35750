/*
 * Holds a key and a value, both set once in the constructor and read through getters; either may
 * be null.
 */
package com.gardevo.androidutil.base;

/**
 * 键值对
 */
public class BaseKVBean<K, V> {
    private K key;
    private V value;

    public BaseKVBean(K key, V value) {
        this.key = key;
        this.value = value;
    }

    public K getKey() {
        return key;
    }

    public V getValue() {
        return value;
    }
}
