// Stand-in for Forge (host loader: finds mods through mods.toml, constructs them, fires the loading events).
package net.minecraftforge.fml;

import com.electronwill.nightconfig.core.UnmodifiableConfig;
import com.electronwill.nightconfig.toml.TomlFormat;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.URI;
import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.jar.JarFile;
import java.util.stream.Stream;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterDimensionSpecialEffectsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ConfigLoader;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLLoadCompleteEvent;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.RegisterEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.spongepowered.asm.mixin.Mixins;

public final class ModLoader {
    private static final Logger LOG = LoggerFactory.getLogger(ModLoader.class);

    private record ModInfo(String id, int root, List<String> deps, List<String> mandatory) {}

    private static Dist loadedDist;
    private static final Set<ResourceKey<?>> REQUESTED = new LinkedHashSet<>();
    private static final Map<String, IEventBus> BUSES = new LinkedHashMap<>();
    private static final Map<ResourceKey<CreativeModeTab>, List<ItemStack>> TABS = new LinkedHashMap<>();

    private ModLoader() {}

    /** Host: loads every mod on the class path for {@code dist}; once per JVM (later calls do nothing). */
    public static synchronized void load(Dist dist) {
        if (loadedDist != null) {
            if (loadedDist != dist) LOG.warn("Mods already loaded for {}; ignoring load({})", loadedDist, dist);
            return;
        }
        loadedDist = dist;
        FMLEnvironment.dist = dist;
        ClassLoader cl = Optional.ofNullable(Thread.currentThread().getContextClassLoader()).orElse(ModLoader.class.getClassLoader());
        try {
            run(dist, cl);
        } catch (Exception e) {
            throw new IllegalStateException("Mod loading failed: " + e.getMessage(), e);
        }
    }

    private static void run(Dist dist, ClassLoader cl) throws Exception {
        // 1. discovery: every META-INF/mods.toml and the class-path root holding it
        List<Path> roots = new ArrayList<>();
        Map<String, ModInfo> mods = new LinkedHashMap<>();
        List<String> mixinConfigs = new ArrayList<>();
        for (URL url : Collections.list(cl.getResources("META-INF/mods.toml"))) {
            UnmodifiableConfig toml;
            try (InputStream in = url.openStream()) { toml = TomlFormat.instance().createParser().parse(in); }
            int root = roots.size();
            roots.add(rootOf(url));
            for (UnmodifiableConfig m : list(toml, List.of("mods"))) {
                String id = m.get("modId");
                List<String> deps = new ArrayList<>(), mandatory = new ArrayList<>();
                for (UnmodifiableConfig d : list(toml, List.of("dependencies", id))) {
                    String dep = d.get("modId");
                    // In mods.toml an ordering of NONE sets no order in Forge, but here every
                    // dependency not marked BEFORE is constructed first, and BEFORE does not place
                    // this mod ahead of its dependency.
                    if (!"BEFORE".equals(d.get("ordering"))) deps.add(dep);
                    if (Boolean.TRUE.equals(d.get("mandatory"))) mandatory.add(dep);
                }
                if (mods.putIfAbsent(id, new ModInfo(id, root, deps, mandatory)) != null) throw new IllegalStateException("Duplicate mod " + id);
                ModList.get().ids().add(id);
            }
            for (UnmodifiableConfig m : list(toml, List.of("mixins"))) mixinConfigs.add(m.get("config"));
            LOG.info("Found {} in {}", list(toml, List.of("mods")).stream().map(m -> (String) m.get("modId")).toList(), roots.get(root));
        }
        // Only presence is checked: the versionRange that Forge also enforces for a mandatory
        // dependency is never read, so any version of the dependency satisfies it.
        List<String> missing = new ArrayList<>();
        for (ModInfo m : mods.values())
            for (String d : m.mandatory()) if (!mods.containsKey(d)) missing.add(m.id() + " needs " + d);
        if (!missing.isEmpty()) throw new IllegalStateException("Missing mandatory dependencies: " + missing);

        // 2. mixins, before any mod code runs
        for (String c : mixinConfigs) Mixins.addConfiguration(c, dist == Dist.CLIENT);

        // 3. scan each root for @Mod and @Mod.EventBusSubscriber classes
        Map<String, Class<?>> modClasses = new HashMap<>();
        Map<String, List<Class<?>>> subscribers = new HashMap<>();
        for (int r = 0; r < roots.size(); r++) {
            int root = r;
            String rootMod = mods.values().stream().filter(m -> m.root() == root).map(ModInfo::id).findFirst().orElse(null);
            for (String name : classNames(roots.get(r))) {
                try {
                    Class<?> c = Class.forName(name, false, cl);
                    Mod mod = c.getAnnotation(Mod.class);
                    if (mod != null) {
                        if (mods.containsKey(mod.value()) && mods.get(mod.value()).root() == root) modClasses.put(mod.value(), c);
                        else LOG.warn("@Mod {} on {} is not declared beside it; skipped", mod.value(), name);
                    }
                    Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
                    if (sub != null) subscribers.computeIfAbsent(sub.modid().isEmpty() ? rootMod : sub.modid(), k -> new ArrayList<>()).add(c);
                } catch (Throwable t) {
                    LOG.debug("Skipped class {}: {}", name, t.toString());
                }
            }
        }

        // 4. construct mods (dependencies first) and register their subscribers
        for (String id : order(mods)) {
            IEventBus bus = new EventBus();
            BUSES.put(id, bus);
            ModLoadingContext.get().setActive(id, bus);
            Class<?> c = modClasses.get(id);
            if (c != null) {
                LOG.info("Constructing mod {} ({})", id, c.getName());
                try {
                    Constructor<?> ctor = c.getDeclaredConstructor();
                    ctor.setAccessible(true);
                    ctor.newInstance();
                } catch (InvocationTargetException e) {
                    throw new IllegalStateException("Mod " + id + " failed to construct: " + e.getCause(), e.getCause());
                }
            }
            for (Class<?> s : subscribers.getOrDefault(id, List.of())) {
                Mod.EventBusSubscriber sub = s.getAnnotation(Mod.EventBusSubscriber.class);
                if (!Arrays.asList(sub.value()).contains(dist)) continue;
                (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? bus : MinecraftForge.EVENT_BUS).register(s);
                LOG.info("Registered {} on the {} bus of {}", s.getName(), sub.bus(), id);
            }
        }

        // 5. configs of the load phase
        ConfigLoader.loadAll(ModConfig.Type.COMMON);
        if (dist == Dist.CLIENT) ConfigLoader.loadAll(ModConfig.Type.CLIENT);

        // 6. registries: blocks, items, entity types, block entity types, chunk generators, then the rest asked for
        Set<ResourceKey<?>> keys = new LinkedHashSet<>(List.of(Registries.BLOCK, Registries.ITEM, Registries.f_256939_,
                Registries.BLOCK_ENTITY_TYPE, Registries.f_256783_));
        keys.addAll(REQUESTED);
        // Forge fires a RegisterEvent for every registry; here only the five fixed registries and
        // those asked for through requestRegistry get one, so listeners for any other registry are
        // never called.
        for (ResourceKey<?> key : keys) {
            @SuppressWarnings({"unchecked", "rawtypes"}) ResourceKey<Registry<Object>> k = (ResourceKey) key;
            int before = BuiltInRegistries.byKey(k).keySet().size();
            postAll(new RegisterEvent(k));
            LOG.info("RegisterEvent {}: {} new entries", key.m_135782_(), BuiltInRegistries.byKey(k).keySet().size() - before);
        }

        // 7. attributes, common setup (+ queued work), client registrations, creative tabs, load complete
        postAll(new EntityAttributeCreationEvent());
        List<FMLCommonSetupEvent> setups = new ArrayList<>();
        for (IEventBus bus : BUSES.values()) { FMLCommonSetupEvent e = new FMLCommonSetupEvent(); bus.post(e); setups.add(e); }
        setups.forEach(FMLCommonSetupEvent::runQueuedWork);
        if (dist == Dist.CLIENT) {
            postAll(new EntityRenderersEvent.RegisterRenderers());
            postAll(new RegisterDimensionSpecialEffectsEvent());
        }
        Set<ResourceKey<CreativeModeTab>> tabs = new LinkedHashSet<>(List.of(CreativeModeTabs.f_256869_, CreativeModeTabs.f_256776_));
        for (ResourceLocation id : BuiltInRegistries.byKey(Registries.CREATIVE_MODE_TAB).keySet())
            tabs.add(ResourceKey.m_135785_(Registries.CREATIVE_MODE_TAB, id));
        // Forge fires this event whenever a tab's contents are built, which can happen more than
        // once; here each tab gets it once during loading and the resulting stacks are kept in
        // TABS.
        for (ResourceKey<CreativeModeTab> tab : tabs) {
            BuildCreativeModeTabContentsEvent e = new BuildCreativeModeTabContentsEvent(tab);
            postAll(e);
            TABS.put(tab, List.copyOf(e.getEntries()));
        }
        postAll(new FMLLoadCompleteEvent());
        LOG.info("Loaded {} mods for {}: {}", mods.size(), dist, ModList.get().ids());
    }

    private static void postAll(Event e) { for (IEventBus bus : BUSES.values()) bus.post(e); }

    @SuppressWarnings("unchecked")
    private static List<UnmodifiableConfig> list(UnmodifiableConfig toml, List<String> path) {
        Object v = toml.get(path);
        return v instanceof List<?> l ? (List<UnmodifiableConfig>) l : List.of();
    }

    private static List<String> order(Map<String, ModInfo> mods) {
        List<String> out = new ArrayList<>();
        for (String id : mods.keySet()) visit(id, mods, out, new HashSet<>());
        return out;
    }

    private static void visit(String id, Map<String, ModInfo> mods, List<String> out, Set<String> path) {
        // Forge rejects a dependency cycle as a sorting error; here the path set only cuts the
        // cycle, so every mod in it is still constructed, in an order set by discovery. With A
        // needing B and B needing A, B is added first, then A.
        if (out.contains(id) || !mods.containsKey(id) || !path.add(id)) return; // unknown or cyclic: skip
        for (String d : mods.get(id).deps()) visit(d, mods, out, path);
        out.add(id);
    }

    private static Path rootOf(URL url) throws Exception {
        String s = url.toString();
        if (s.startsWith("jar:")) return Path.of(new URI(s.substring(4, s.indexOf("!/"))));
        return Path.of(url.toURI()).getParent().getParent();
    }

    private static List<String> classNames(Path root) throws Exception {
        List<String> names = new ArrayList<>();
        if (Files.isDirectory(root)) {
            try (Stream<Path> s = Files.walk(root)) {
                s.filter(p -> p.toString().endsWith(".class")).forEach(p -> names.add(root.relativize(p).toString().replace('\\', '/')));
            }
        } else {
            try (JarFile jar = new JarFile(root.toFile())) {
                jar.stream().map(e -> e.getName()).filter(n -> n.endsWith(".class") && !n.startsWith("META-INF/")).forEach(names::add);
            }
        }
        return names.stream().filter(n -> !n.endsWith("module-info.class") && !n.endsWith("package-info.class"))
                .map(n -> n.substring(0, n.length() - 6).replace('/', '.')).toList();
    }

    /** DeferredRegister asks for its registry's RegisterEvent (fired after the fixed ones). */
    public static synchronized void requestRegistry(ResourceKey<?> key) { REQUESTED.add(key); }

    /** Host: a loaded mod's event bus, or null. */
    public static IEventBus modBus(String modId) { return BUSES.get(modId); }

    /** Host: items each creative tab received. */
    public static Map<ResourceKey<CreativeModeTab>, List<ItemStack>> creativeTabContents() { return Collections.unmodifiableMap(TABS); }
}
