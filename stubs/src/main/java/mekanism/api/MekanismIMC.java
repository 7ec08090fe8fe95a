// Stand-in for Mekanism: inter-mod messages adding modules to Mekanism's modular gear; keeps what it receives.
package mekanism.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mekanism.api.providers.IModuleDataProvider;

public final class MekanismIMC {
    public static final String ADD_MEKA_TOOL_MODULES = "add_meka_tool_modules";
    public static final String ADD_MEKA_SUIT_HELMET_MODULES = "add_meka_suit_helmet_modules";
    public static final String ADD_MEKA_SUIT_BODYARMOR_MODULES = "add_meka_suit_bodyarmor_modules";
    public static final String ADD_MEKA_SUIT_PANTS_MODULES = "add_meka_suit_pants_modules";
    public static final String ADD_MEKA_SUIT_BOOTS_MODULES = "add_meka_suit_boots_modules";

    private static final Map<String, List<IModuleDataProvider<?>>> RECEIVED = new LinkedHashMap<>();

    private MekanismIMC() {
    }

    public static void addMekaToolModules(IModuleDataProvider<?>... modules) {
        send(ADD_MEKA_TOOL_MODULES, modules);
    }

    public static void addMekaSuitModules(IModuleDataProvider<?>... modules) {
        addMekaSuitHelmetModules(modules);
        addMekaSuitBodyarmorModules(modules);
        addMekaSuitPantsModules(modules);
        addMekaSuitBootsModules(modules);
    }

    public static void addMekaSuitHelmetModules(IModuleDataProvider<?>... modules) {
        send(ADD_MEKA_SUIT_HELMET_MODULES, modules);
    }

    public static void addMekaSuitBodyarmorModules(IModuleDataProvider<?>... modules) {
        send(ADD_MEKA_SUIT_BODYARMOR_MODULES, modules);
    }

    public static void addMekaSuitPantsModules(IModuleDataProvider<?>... modules) {
        send(ADD_MEKA_SUIT_PANTS_MODULES, modules);
    }

    public static void addMekaSuitBootsModules(IModuleDataProvider<?>... modules) {
        send(ADD_MEKA_SUIT_BOOTS_MODULES, modules);
    }

    /**
     * This stub keeps each message in a static map and drops duplicate modules, where Mekanism's
     * class hands the providers to NeoForge's inter-mod messaging for Mekanism to process.
     */
    private static void send(String method, IModuleDataProvider<?>... modules) {
        List<IModuleDataProvider<?>> list = RECEIVED.computeIfAbsent(method, m -> new ArrayList<>());
        for (IModuleDataProvider<?> module : modules) {
            if (!list.contains(module)) {
                list.add(module);
            }
        }
    }

    public static List<IModuleDataProvider<?>> getReceived(String method) {
        return Collections.unmodifiableList(RECEIVED.getOrDefault(method, List.of()));
    }

    public static boolean accepts(String method, IModuleDataProvider<?> module) {
        for (IModuleDataProvider<?> received : getReceived(method)) {
            if (received == module || received.getModuleData() == module.getModuleData()) {
                return true;
            }
        }
        return false;
    }
}
