// Stand-in for Jade: a mod's Jade plugin; Jade calls its register methods at load.
package snownee.jade.api;

public interface IWailaPlugin {
    default void register(IWailaCommonRegistration registration) {
    }

    default void registerClient(IWailaClientRegistration registration) {
    }
}
