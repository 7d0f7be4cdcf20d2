// Stand-in for Forge 47, not the real thing: just what the mod calls, so it builds and runs here.
package net.minecraftforge.eventbus.api;

public class Event {
}
