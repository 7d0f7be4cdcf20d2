// Stand-in for Minecraft 1.20.1, not the real thing.
package net.minecraft.util;

public class Mth {
    /**
     * Exact atan2 here; Minecraft's version uses a table approximation.
     */
    public static double m_14136_(double y, double x) { return Math.atan2(y, x); }

    /** Wraps degrees into [-180, 180). */
    public static float m_14177_(float degrees) {
        float wrapped = degrees % 360.0F;
        if (wrapped >= 180.0F) wrapped -= 360.0F;
        if (wrapped < -180.0F) wrapped += 360.0F;
        return wrapped;
    }

    public static float m_14036_(float value, float min, float max) { return value < min ? min : Math.min(value, max); }
}
