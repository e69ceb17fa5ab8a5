// Stand-in for FML's mod loading: finds the mod named in META-INF/mods.toml, builds its @Mod class with its own bus, registers its subscribers and posts the loading events.
package net.minecraftforge.fml.javafmlmod;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.PathMatcher;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.RegisterEvent;

public class FMLModContainer {
    public static final IEventBus MOD_BUS = new EventBus();
    public static String modId;
    private static Path root;

    /** Loads the mod once per JVM, for the given side. */
    public static synchronized void load(Dist dist) throws Exception {
        if (modId != null) return;
        Path toml = Path.of(FMLModContainer.class.getClassLoader().getResource("META-INF/mods.toml").toURI());
        Matcher id = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(toml));
        if (!id.find()) throw new IllegalStateException("No modId in " + toml);
        modId = id.group(1);
        root = toml.getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false,
                        FMLModContainer.class.getClassLoader()));
            }
        }
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId)) {
                FMLJavaModLoadingContext.current = new FMLJavaModLoadingContext(MOD_BUS);
                type.getConstructor().newInstance();
                FMLJavaModLoadingContext.current = null;
            }
        }
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && List.of(subscriber.value()).contains(dist)
                    && (subscriber.modid().isEmpty() || subscriber.modid().equals(modId))) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? MOD_BUS : MinecraftForge.EVENT_BUS).register(type);
            }
        }
        // Posts a single RegisterEvent, whereas Forge posts one per registry; no common setup
        // event is posted either.
        MOD_BUS.post(new RegisterEvent());
        if (dist == Dist.CLIENT) {
            MOD_BUS.post(new RegisterKeyMappingsEvent());
            MOD_BUS.post(new FMLClientSetupEvent());
        }
    }

    /** Reads the loaded mod's JSON resources whose path matches the glob, such as "assets/*" + "/lang/en_us.json". */
    public static List<JsonObject> resources(String glob) {
        PathMatcher matcher = root.getFileSystem().getPathMatcher("glob:" + glob);
        try (Stream<Path> files = Files.walk(root)) {
            List<JsonObject> found = new ArrayList<>();
            for (Path file : files.filter(f -> matcher.matches(root.relativize(f))).sorted().toList()) {
                found.add(JsonParser.parseString(Files.readString(file)).getAsJsonObject());
            }
            return found;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
