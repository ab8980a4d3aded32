// Stand-in for Minecraft (a named shader program).
package net.minecraft.client.renderer;

public record ShaderInstance(String name) {}
