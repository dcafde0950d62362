// Stand-in for Forge's Dist: only what Compound V and the host call.
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT,
    DEDICATED_SERVER
}
