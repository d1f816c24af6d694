// Stand-in for NeoForge's RegisterMenuScreensEvent.
package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

/**
 * Empty here, unlike NeoForge's, which registers menu screens.
 */
public class RegisterMenuScreensEvent extends Event implements IModBusEvent {
}
