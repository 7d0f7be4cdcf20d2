// Stand-in for Minecraft 1.20.1, not the real thing.
package net.minecraft.core;

/** A block's position: whole x, y, z. */
public record BlockPos(int x, int y, int z) {
}
