// Stand-in for Minecraft's server class, only the target of ExampleMixin.
package net.minecraft.server;

public class MinecraftServer {
}
