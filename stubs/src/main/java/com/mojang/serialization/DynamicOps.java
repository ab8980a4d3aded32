// Stand-in for DataFixerUpper (converts a data format into a plain value tree).
package com.mojang.serialization;

/**
 * Simplified: codecs work on plain values (String, Number, Boolean, List of values, Map of String to
 * value, or null); an ops only converts its format to and from that tree.
 */
public interface DynamicOps<T> {
    Object toJava(T input);
}
