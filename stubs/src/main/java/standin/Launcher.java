// Stand-in for NeoForge FML: the start: constructs the mods, posts the loading events, loads JEI/Jade plugins, runs a level.
package standin;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import mekanism.common.Mekanism;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.event.lifecycle.InterModEnqueueEvent;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerStoppedEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.RegisterEvent;

import snownee.jade.api.IWailaPlugin;
import snownee.jade.api.WailaPlugin;

import standin.ClassScanner.ScannedClass;
import standin.plugins.JadeRuntime;
import standin.plugins.JeiRuntime;

public final class Launcher {
    public static final String MOD_ID = "mekanism_better_antimatter";

    private static final String[] SCANNED_PACKAGES = {"mekanism/", "com/welradex/"};

    private static final List<String> REGISTRY_ORDER = List.of(
            "neoforge:attachment_types", "mekanism:chemical", "minecraft:block", "minecraft:fluid", "minecraft:item",
            "minecraft:block_entity_type", "minecraft:menu", "minecraft:creative_mode_tab", "minecraft:armor_material",
            "mekanism:module");

    public record LoadedMod(String modId, Object instance, IEventBus modBus, ModContainer container, String packageName) {
    }

    private static final List<LoadedMod> MODS = new ArrayList<>();
    private static final Set<String> REGISTERED_SUBSCRIBERS = new HashSet<>();
    private static final JeiRuntime JEI = new JeiRuntime();
    private static final JadeRuntime JADE = new JadeRuntime();
    private static List<ScannedClass> classes = List.of();
    private static List<IWailaPlugin> jadePlugins = List.of();
    private static RegisterMenuScreensEvent menuScreens;
    private static EntityRenderersEvent.RegisterRenderers renderers;
    private static boolean booted;
    private static boolean clientBooted;

    static {
        if (System.getProperty("log4j2.loggerContextFactory") == null) {
            System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        }
    }

    private Launcher() {
    }

    public static void main(String[] args) {
        boolean client = false;
        int ticks = 20;
        for (String arg : args) {
            if (arg.equals("--client")) {
                client = true;
            } else {
                // Any argument other than --client is read as the tick count, so a non-number
                // throws NumberFormatException.
                ticks = Integer.parseInt(arg);
            }
        }
        boot(client);
        ServerLevel level = createLevel();
        for (int i = 0; i < ticks; i++) {
            level.tick();
        }
        stopServer();
        printSummary(ticks, level);
    }

    public static synchronized void boot(boolean client) {
        if (!booted) {
            booted = true;
            bootCommon();
        }
        if (client && !clientBooted) {
            clientBooted = true;
            bootClient();
        }
    }

    public static ServerLevel createLevel() {
        return new ServerLevel();
    }

    public static void stopServer() {
        NeoForge.EVENT_BUS.post(new ServerStoppedEvent());
    }

    private static void bootCommon() {
        // Touching the field initializes NeoForgeRegistries, which adds the attachment-type
        // registry to BuiltInRegistries before postRegistries lists the registries.
        NeoForgeRegistries.ATTACHMENT_TYPES.key();
        NeoForge.EVENT_BUS.start();
        classes = ClassScanner.scan(classLoader(), SCANNED_PACKAGES);

        constructMods();
        registerSubscribers(Dist.DEDICATED_SERVER);

        postRegistries();
        postToMods(new RegisterCapabilitiesEvent());
        postToMods(new FMLCommonSetupEvent());
        postToMods(new RegisterPayloadHandlersEvent());
        postToMods(new InterModEnqueueEvent());

        jadePlugins = instantiate(WailaPlugin.class, IWailaPlugin.class);
        JADE.loadCommon(jadePlugins);
    }

    private static void bootClient() {
        registerSubscribers(Dist.CLIENT);
        menuScreens = postToMods(new RegisterMenuScreensEvent());
        renderers = postToMods(new EntityRenderersEvent.RegisterRenderers());
        JEI.load(instantiate(JeiPlugin.class, IModPlugin.class));
        JADE.loadClient(jadePlugins);
    }

    private static void constructMods() {
        List<ScannedClass> modClasses = new ArrayList<>();
        for (ScannedClass scanned : classes) {
            if (scanned.has(Mod.class) && onSide(scanned.get(Mod.class).get("dist"), Dist.DEDICATED_SERVER)) {
                modClasses.add(scanned);
            }
        }
        // Mekanism is sorted first, and the fallback below also adds it before the loop, so
        // postToMods reaches its bus before any other; other mods keep scan order.
        modClasses.sort((a, b) -> Boolean.compare(!"mekanism".equals(modId(a)), !"mekanism".equals(modId(b))));
        // Without a @Mod class for mekanism, only its content is registered, on a bus of its own,
        // and no mod instance is made.
        if (modClasses.stream().noneMatch(scanned -> "mekanism".equals(modId(scanned)))) {
            IEventBus mekanismBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
            Mekanism.registerContent(mekanismBus);
            MODS.add(new LoadedMod(Mekanism.MODID, null, mekanismBus, new ModContainer(Mekanism.MODID, mekanismBus), "mekanism"));
        }
        for (ScannedClass scanned : modClasses) {
            String modId = modId(scanned);
            IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
            ModContainer container = new ModContainer(modId, modBus);
            Class<?> modClass = load(scanned.name());
            Object instance = construct(modClass, modBus, container);
            MODS.add(new LoadedMod(modId, instance, modBus, container, modClass.getPackageName()));
        }
        if (MODS.stream().noneMatch(mod -> mod.modId().equals(MOD_ID))) {
            throw new IllegalStateException("No @Mod(\"" + MOD_ID + "\") class found on the class path");
        }
    }

    private static String modId(ScannedClass scanned) {
        return (String) scanned.get(Mod.class).get("value");
    }

    private static Object construct(Class<?> modClass, IEventBus modBus, ModContainer container) {
        try {
            // getDeclaredConstructors has no set order, so when several constructors take only
            // IEventBus, ModContainer and Dist, in any order, which one is used is not fixed.
            for (Constructor<?> constructor : modClass.getDeclaredConstructors()) {
                Class<?>[] params = constructor.getParameterTypes();
                Object[] args = new Object[params.length];
                boolean usable = true;
                for (int i = 0; i < params.length; i++) {
                    if (params[i] == IEventBus.class) {
                        args[i] = modBus;
                    } else if (params[i] == ModContainer.class) {
                        args[i] = container;
                    } else if (params[i] == Dist.class) {
                        args[i] = clientBooted ? Dist.CLIENT : Dist.DEDICATED_SERVER;
                    } else {
                        usable = false;
                    }
                }
                if (usable) {
                    constructor.setAccessible(true);
                    return constructor.newInstance(args);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Failed to construct mod " + modClass.getName(), e.getCause() != null ? e.getCause() : e);
        }
        throw new IllegalStateException("Mod class " + modClass.getName() + " has no constructor taking (IEventBus, ModContainer)");
    }

    private static void registerSubscribers(Dist side) {
        for (ScannedClass scanned : classes) {
            if (!scanned.has(EventBusSubscriber.class) || REGISTERED_SUBSCRIBERS.contains(scanned.name())) {
                continue;
            }
            Map<String, Object> values = scanned.get(EventBusSubscriber.class);
            // Annotation defaults are not written into the class file, so an absent value reads as
            // null, which onSide takes as both sides, and an absent bus as GAME, as in NeoForge's
            // EventBusSubscriber.
            if (!onSide(values.get("value"), side)) {
                continue;
            }
            LoadedMod owner = ownerOf(scanned.name(), (String) values.getOrDefault("modid", ""));
            if (owner == null) {
                continue;
            }
            boolean modBus = "MOD".equals(values.getOrDefault("bus", "GAME"));
            IEventBus bus = modBus ? owner.modBus() : NeoForge.EVENT_BUS;
            try {
                bus.register(load(scanned.name()));
            } catch (IllegalArgumentException e) {
                throw new IllegalStateException("Cannot register " + scanned.name() + " on the " + (modBus ? "MOD" : "GAME")
                        + " bus of " + owner.modId() + ": " + e.getMessage(), e);
            }
            // Recorded so the client pass registers only the subscribers the server pass left out.
            REGISTERED_SUBSCRIBERS.add(scanned.name());
        }
    }

    private static LoadedMod ownerOf(String className, String modId) {
        if (!modId.isEmpty()) {
            return MODS.stream().filter(mod -> mod.modId().equals(modId)).findFirst().orElse(null);
        }
        // Without a modid, the owner is the loaded mod whose package is the longest prefix of the
        // class name, e.g. a.b.c.D goes to a mod in a.b over one in a; with none, the subscriber
        // is skipped.
        LoadedMod best = null;
        for (LoadedMod mod : MODS) {
            if (className.startsWith(mod.packageName() + ".")
                    && (best == null || mod.packageName().length() > best.packageName().length())) {
                best = mod;
            }
        }
        return best;
    }

    @SuppressWarnings("unchecked")
    private static boolean onSide(Object dists, Dist side) {
        return dists == null || ((List<Object>) dists).contains(side.name());
    }

    private static void postRegistries() {
        Map<ResourceLocation, Registry<?>> ordered = new LinkedHashMap<>();
        List<Registry<?>> all = new ArrayList<>(BuiltInRegistries.registries());
        // Ids in REGISTRY_ORDER are posted first, in that order; every other registry follows in
        // BuiltInRegistries order, and listed ids with no registry are passed over.
        for (String id : REGISTRY_ORDER) {
            for (Registry<?> registry : all) {
                if (registry.key().location().toString().equals(id)) {
                    ordered.put(registry.key().location(), registry);
                }
            }
        }
        for (Registry<?> registry : all) {
            ordered.putIfAbsent(registry.key().location(), registry);
        }
        for (Registry<?> registry : ordered.values()) {
            postToMods(new RegisterEvent(registry.key(), registry));
        }
        for (DeferredRegister<?> register : DeferredRegister.attachedRegisters()) {
            // A register still unfilled but holding entries means no RegisterEvent named its
            // registry.
            if (!register.isFilled() && !register.getEntries().isEmpty()) {
                throw new IllegalStateException("Registry " + register.getRegistryName()
                        + " does not exist, so the deferred register of " + register.getNamespace() + " for it was never filled");
            }
        }
    }

    private static <E extends Event & IModBusEvent> E postToMods(E event) {
        for (LoadedMod mod : MODS) {
            mod.modBus().post(event);
        }
        return event;
    }

    private static <T> List<T> instantiate(Class<?> annotation, Class<T> type) {
        List<T> plugins = new ArrayList<>();
        for (ScannedClass scanned : classes) {
            if (!scanned.has(annotation)) {
                continue;
            }
            Class<?> pluginClass = load(scanned.name());
            try {
                if (pluginClass.isEnum()) {
                    // An enum plugin is used through its first constant; any other class needs a
                    // no-argument constructor.
                    plugins.add(type.cast(pluginClass.getEnumConstants()[0]));
                } else {
                    Constructor<?> constructor = pluginClass.getDeclaredConstructor();
                    constructor.setAccessible(true);
                    plugins.add(type.cast(constructor.newInstance()));
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create plugin " + scanned.name(), e);
            }
        }
        return plugins;
    }

    private static Class<?> load(String name) {
        try {
            return Class.forName(name, false, classLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static ClassLoader classLoader() {
        return Launcher.class.getClassLoader();
    }

    private static void printSummary(int ticks, ServerLevel level) {
        System.out.println("Mods loaded: " + MODS.stream().map(LoadedMod::modId).toList());
        for (Registry<?> registry : BuiltInRegistries.registries()) {
            List<ResourceLocation> ids = registry.keySet().stream().filter(id -> id.getNamespace().equals(MOD_ID)).toList();
            if (!ids.isEmpty()) {
                System.out.println(registry.key().location() + ": " + ids.size() + " " + ids);
            }
        }
        System.out.println("configs: " + mod(MOD_ID).container().getConfigs().stream()
                .map(config -> config.getType() + " " + config.getFileName()).toList());
        System.out.println("payloads: " + PayloadRegistrar.getRegistrations().keySet());
        System.out.println("jade: " + JADE.getDataProviders().size() + " data providers, "
                + JADE.getComponentProviders().size() + " tooltip components");
        if (clientBooted) {
            System.out.println("screens: " + menuScreens.getScreens().size() + ", block entity renderers: "
                    + renderers.getBlockEntityRenderers().size());
            System.out.println("jei: plugins " + JEI.getPluginUids() + ", " + JEI.getItemsWithInfo().size() + " items with info");
        }
        System.out.println("ticks run: " + ticks + " (game time " + level.getGameTime() + ")");
    }

    public static List<LoadedMod> mods() {
        return Collections.unmodifiableList(MODS);
    }

    public static LoadedMod mod(String modId) {
        return MODS.stream().filter(mod -> mod.modId().equals(modId)).findFirst()
                .orElseThrow(() -> new IllegalStateException("Mod not loaded: " + modId));
    }

    public static IEventBus modBus() {
        return mod(MOD_ID).modBus();
    }

    public static ModContainer container() {
        return mod(MOD_ID).container();
    }

    public static boolean isClient() {
        return clientBooted;
    }

    public static JeiRuntime jei() {
        return requireClient(() -> JEI);
    }

    public static JadeRuntime jade() {
        return JADE;
    }

    public static RegisterMenuScreensEvent menuScreens() {
        return requireClient(() -> menuScreens);
    }

    public static EntityRenderersEvent.RegisterRenderers renderers() {
        return requireClient(() -> renderers);
    }

    private static <T> T requireClient(Supplier<T> value) {
        if (!clientBooted) {
            throw new IllegalStateException("Client side not booted; call Launcher.boot(true)");
        }
        return value.get();
    }
}
