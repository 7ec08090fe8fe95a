// Stand-in for Minecraft: what a text component says (literal or translated).
package net.minecraft.network.chat;

public interface ComponentContents {
    /** The text of this part alone, without siblings. */
    String resolve();
}
