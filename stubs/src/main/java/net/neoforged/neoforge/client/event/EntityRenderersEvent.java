// Stand-in for NeoForge's EntityRenderersEvent: the layer definitions go to the client's entity
// model set.
package net.neoforged.neoforge.client.event;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public abstract class EntityRenderersEvent extends Event implements IModBusEvent {
    public static class RegisterLayerDefinitions extends EntityRenderersEvent {
        public void registerLayerDefinition(ModelLayerLocation layer, Supplier<LayerDefinition> definition) {
            Minecraft.getInstance().getEntityModels().register(layer, definition.get());
        }
    }

    public static class RegisterRenderers extends EntityRenderersEvent {}
}
