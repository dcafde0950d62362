// Stand-in for Mojang's Codec: only unit(value), a codec that just holds its value.
package com.mojang.serialization;

public interface Codec<A> {
    static <A> Codec<A> unit(A value) {
        return new Codec<>() {
            @Override
            public String toString() {
                return "Codec.unit[" + value + "]";
            }
        };
    }
}
