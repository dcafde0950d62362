// Stand-in for Forge's RegisterGuiOverlaysEvent: overlays named in the registering mod's namespace.
package net.minecraftforge.client.event;

import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.eventbus.api.Event;

public class RegisterGuiOverlaysEvent extends Event {
    private final Map<ResourceLocation, IGuiOverlay> overlays;
    private final String namespace;

    public RegisterGuiOverlaysEvent(Map<ResourceLocation, IGuiOverlay> overlays, String namespace) {
        this.overlays = overlays;
        this.namespace = namespace;
    }

    public void registerAboveAll(String id, IGuiOverlay overlay) {
        if (overlays.putIfAbsent(new ResourceLocation(namespace, id), overlay) != null) {
            throw new IllegalStateException("Overlay registered twice: " + namespace + ":" + id);
        }
    }
}
