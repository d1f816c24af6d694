// Stand-in for FML's FMLDedicatedServerSetupEvent.
package net.neoforged.fml.event.lifecycle;

public class FMLDedicatedServerSetupEvent extends ParallelDispatchEvent {}
