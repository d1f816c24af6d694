// Stand-in for NeoForge's RegisterColorHandlersEvent.
package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public abstract class RegisterColorHandlersEvent extends Event implements IModBusEvent {
    /**
     * Both are empty here, while NeoForge's take color handlers through register.
     */
    public static class Block extends RegisterColorHandlersEvent {}

    public static class Item extends RegisterColorHandlersEvent {}
}
