// Stand-in for Minecraft 1.20.1, not the real thing: just what the mod calls, so it builds and runs here.
package net.minecraft.core;

/** A block's position: whole x, y, z. */
public record BlockPos(int x, int y, int z) {
}
