// Stand-in for Forge 47, not the real thing: just what the mod calls, so it builds and runs here.
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT, DEDICATED_SERVER
}
