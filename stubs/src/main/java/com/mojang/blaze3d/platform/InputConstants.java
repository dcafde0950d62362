// Stand-in for Mojang's InputConstants: key codes by type.
package com.mojang.blaze3d.platform;

public final class InputConstants {
    private InputConstants() {
    }

    public enum Type {
        KEYSYM;

        public Key m_84895_(int keyCode) {
            return new Key(this, keyCode);
        }
    }

    public record Key(Type type, int value) {
        public int m_84873_() {
            return value;
        }
    }
}
