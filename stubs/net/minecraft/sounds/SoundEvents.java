// Stand-in for Minecraft 1.20.1, not the real thing.
package net.minecraft.sounds;

public class SoundEvents {
    /** The phantom's flap. */
    public static final SoundEvent f_12230_ = new SoundEvent("entity.phantom.flap");
}
