// Stand-in for Minecraft's RandomSource: three random methods, backed by java.util.Random by default.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    float m_188501_();

    int m_188503_(int bound);

    long m_188505_();

    static RandomSource m_216327_() {
        return wrap(new Random());
    }

    static RandomSource m_216335_(long seed) {
        return wrap(new Random(seed));
    }

    private static RandomSource wrap(Random random) {
        return new RandomSource() {
            @Override
            public float m_188501_() {
                return random.nextFloat();
            }

            @Override
            public int m_188503_(int bound) {
                return random.nextInt(bound);
            }

            @Override
            public long m_188505_() {
                return random.nextLong();
            }
        };
    }
}
