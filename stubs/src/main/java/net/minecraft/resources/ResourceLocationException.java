// Stand-in for Minecraft (error thrown for a malformed namespaced id).
package net.minecraft.resources;

public class ResourceLocationException extends RuntimeException {
    public ResourceLocationException(String message) {
        super(message);
    }
}
