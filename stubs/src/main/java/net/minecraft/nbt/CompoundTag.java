// Stand-in for Minecraft's CompoundTag: a string-keyed map of boxed values and nested tags.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new HashMap<>();

    public void m_128356_(String key, long value) {
        values.put(key, value);
    }

    /**
     * A null string is stored here; Minecraft's StringTag rejects null with an exception.
     */
    public void m_128359_(String key, String value) {
        values.put(key, value);
    }

    /**
     * A null tag is stored here; Minecraft throws IllegalArgumentException for a null value.
     */
    public Tag m_128365_(String key, Tag value) {
        return values.put(key, value) instanceof Tag previous ? previous : null;
    }

    public void m_128379_(String key, boolean value) {
        values.put(key, value);
    }

    public void m_128405_(String key, int value) {
        values.put(key, value);
    }

    public boolean m_128441_(String key) {
        return values.containsKey(key);
    }

    public int m_128451_(String key) {
        return values.get(key) instanceof Number n ? n.intValue() : 0;
    }

    public long m_128454_(String key) {
        return values.get(key) instanceof Number n ? n.longValue() : 0L;
    }

    public String m_128461_(String key) {
        return values.get(key) instanceof String s ? s : "";
    }

    public CompoundTag m_128469_(String key) {
        return values.get(key) instanceof CompoundTag c ? c : new CompoundTag();
    }

    public boolean m_128471_(String key) {
        Object v = values.get(key);
        return v instanceof Boolean b ? b : v instanceof Number n && n.intValue() != 0;
    }

    public void m_128473_(String key) {
        values.remove(key);
    }

    @Override
    public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        values.forEach((k, v) -> copy.values.put(k, v instanceof Tag t ? t.m_6426_() : v));
        return copy;
    }
}
