// Stand-in for Minecraft's Options: only what Compound V calls.
package net.minecraft.client;

public class Options {
    public boolean f_92062_;
}
