// Stand-in for Forge 47, not the real thing.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
    /** A class subscribes its static @SubscribeEvent methods, an instance its non-static ones. */
    void register(Object target);

    /** Calls every listener whose parameter type the event is. */
    void post(Event event);
}
