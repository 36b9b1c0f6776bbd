// Stand-in for androidx.collection.SimpleArrayMap under its shrunk names (e = size, h = keyAt, l = valueAt).
package f0;

import java.util.ArrayList;

/**
 * Keeps entries in insertion order and finds keys by a linear search, whereas SimpleArrayMap
 * orders them by key hash, so index-based reads can differ.
 */
public class h_2<K, V> {
    private final ArrayList<K> keys;
    private final ArrayList<V> values;
    public int e;

    public h_2() {
        this(0);
    }

    public h_2(int capacity) {
        keys = new ArrayList<>(capacity);
        values = new ArrayList<>(capacity);
    }

    public V put(K key, V value) {
        int i = keys.indexOf(key);
        if (i >= 0) return values.set(i, value);
        keys.add(key);
        values.add(value);
        e = keys.size();
        return null;
    }

    public K h(int index) {
        return keys.get(index);
    }

    public V l(int index) {
        return values.get(index);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        for (int i = 0; i < e; i++) sb.append(i > 0 ? ", " : "").append(keys.get(i)).append('=').append(values.get(i));
        return sb.append('}').toString();
    }
}
