// Stand-in for Forge's FMLCommonSetupEvent: posted once by the stand-in loader.
package net.minecraftforge.fml.event.lifecycle;

public class FMLCommonSetupEvent extends ParallelDispatchEvent {
}
