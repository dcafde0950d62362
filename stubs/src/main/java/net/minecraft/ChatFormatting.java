// Stand-in for Minecraft's ChatFormatting: only the colours the mod uses.
package net.minecraft;

public enum ChatFormatting {
    AQUA('b'), DARK_AQUA('3'), GRAY('7'), RED('c'), YELLOW('e');

    private final char code;

    ChatFormatting(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
