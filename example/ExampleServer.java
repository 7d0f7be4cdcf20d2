// The host's part, played here as Forge and a Minecraft server would: it loads the mod on the stand-in
// in stubs/ and runs a small world with one player and one phantom. Not part of the mod's jar.

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import com.sylenix.improvedphantoms.ImprovedPhantoms;
import com.sylenix.improvedphantoms.ai.ImprovedPhantomGoal;

import net.minecraft.world.entity.ai.goal.WrappedGoal;
import net.minecraft.world.entity.monster.Phantom;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Builds the mod, registers its server-side Forge subscribers and posts the server start, then
 * runs a world with one player and one phantom for 240 ticks. Subscriber classes are found by
 * walking the compiled files under the mod's package folder, so the mod's classes must sit in a
 * directory and not in a jar. The entities go in through addEntity, so the mod's listeners see
 * them join before the phantom's goals are listed. The tick loop hurts the phantom at tick 120 and
 * prints every change in the ImprovedPhantomGoal's state.
 */
public class ExampleServer {
    public static void main(String[] args) throws Exception {
        // The first argument names the game type in any case, so "creative" gives CREATIVE; with
        // no argument it is SURVIVAL, and an unknown name makes valueOf throw.
        Player.GameType gameType = Player.GameType.valueOf(args.length > 0 ? args[0].toUpperCase() : "SURVIVAL");

        // Forge: construct the mod, then register its FORGE-bus subscribers for this dedicated server.
        new ImprovedPhantoms();
        Path classes = Path.of(ImprovedPhantoms.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        try (Stream<Path> files = Files.walk(classes.resolve(ImprovedPhantoms.class.getPackageName().replace('.', '/')))) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = classes.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                // Passing false skips static initializers, so each class is loaded only to read
                // its annotation.
                Class<?> type = Class.forName(name.substring(0, name.length() - ".class".length()), false, ExampleServer.class.getClassLoader());
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                // A subscriber that names no bus or sides qualifies, because the defaults are
                // FORGE and both sides.
                if (subscriber != null && subscriber.bus() == Mod.EventBusSubscriber.Bus.FORGE
                        && Stream.of(subscriber.value()).anyMatch(Dist.DEDICATED_SERVER::equals)) {
                    MinecraftForge.EVENT_BUS.register(type);
                }
            }
        }
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent());

        Level level = new Level(false);
        Player player = new Player(level, gameType);
        player.setPos(0, 64, 0);
        level.addEntity(player);
        Phantom phantom = new Phantom(level);
        phantom.setPos(8, 74, 6);
        level.addEntity(phantom);
        phantom.setTarget(player);

        System.out.println("Player in " + gameType + "; phantom at " + phantom.m_20182_() + ", hitbox " + phantom.getDimensions());
        for (WrappedGoal wrapped : phantom.f_21345_.m_148105_()) {
            System.out.println("  goal " + wrapped.getPriority() + ": " + wrapped.m_26015_().getClass().getSimpleName());
        }
        ImprovedPhantomGoal goal = (ImprovedPhantomGoal) phantom.f_21345_.m_148105_().stream()
                .map(WrappedGoal::m_26015_).filter(ImprovedPhantomGoal.class::isInstance).findFirst().orElseThrow();

        ImprovedPhantomGoal.State last = null;
        for (int tick = 1; tick <= 240; tick++) {
            level.tick();
            if (tick == 120) {
                // The hit lands after this tick's update, so the state printed here is the goal's
                // immediate reaction; the change check below then reports it again with position
                // and health.
                phantom.hurt(1.0F);
                System.out.println("tick " + tick + ": the player hits the phantom, which goes to " + goal.getCurrentState());
            }
            if (goal.getCurrentState() != last) {
                last = goal.getCurrentState();
                System.out.printf("tick %d: %s at %s, player health %.0f%n", tick, last, phantom.m_20182_(), player.getHealth());
            }
        }
    }
}
