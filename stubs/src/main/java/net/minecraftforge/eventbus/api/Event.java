// Stand-in for Forge's Event: only what Compound V and the host call; nothing here cancels an event.
package net.minecraftforge.eventbus.api;

public class Event {
    public boolean isCanceled() {
        return false;
    }
}
