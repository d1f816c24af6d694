// Stand-in for NeoForge's RegisterClientTooltipComponentFactoriesEvent.
package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

/**
 * Has no members here, unlike NeoForge's, which registers a factory per tooltip class.
 */
public class RegisterClientTooltipComponentFactoriesEvent extends Event implements IModBusEvent {
}
