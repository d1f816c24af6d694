// Stand-in for NeoForge's AddPackFindersEvent.
package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

/**
 * Has no members here, unlike NeoForge's, which gives the pack type and takes repository sources.
 */
public class AddPackFindersEvent extends Event implements IModBusEvent {
}
