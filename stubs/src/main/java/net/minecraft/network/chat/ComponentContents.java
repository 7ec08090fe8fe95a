// Stand-in for Minecraft: what a text component says (literal or translated).
package net.minecraft.network.chat;

public interface ComponentContents {
    String resolve();
}
