// Stand-in for Forge's FMLClientSetupEvent: posted once by the stand-in loader.
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent extends ParallelDispatchEvent {
}
