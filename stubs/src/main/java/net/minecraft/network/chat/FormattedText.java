// Stand-in for Minecraft's FormattedText: only the plain-text getter.
package net.minecraft.network.chat;

public interface FormattedText {
    String getString();
}
