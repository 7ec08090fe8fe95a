// Stand-in for Jade: fills, on the server, the data the client-side tooltip reads.
package snownee.jade.api;

import net.minecraft.nbt.CompoundTag;

public interface IServerDataProvider<T> extends IJadeProvider {
    void appendServerData(CompoundTag data, T accessor);
}
