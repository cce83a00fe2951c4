// Stand-in for Minecraft's server, the target of ExampleMixin.
package net.minecraft.server;

/**
 * Empty, unlike the real server class.
 */
public class MinecraftServer {
}
