// Stand-in for Minecraft's Tag: only the copy method.
package net.minecraft.nbt;

public interface Tag {
    Tag m_6426_();
}
