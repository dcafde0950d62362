// Stand-in for Minecraft's Registry: an empty marker used only as a type parameter.
package net.minecraft.core;

public interface Registry<T> {
}
