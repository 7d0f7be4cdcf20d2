// Stand-in for Minecraft 1.20.1, not the real thing: just what the mod calls, so it builds and runs here.
package net.minecraft.sounds;

public enum SoundSource {
    HOSTILE
}
