// Stand-in for Minecraft's Inventory: 36 slots that stack like the game's.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_);
    public int f_35977_;

    public ItemStack m_36056_() {
        return f_35974_.get(f_35977_);
    }

    // Tops up matching stacks, then fills empty slots; what does not fit stays in the given stack.
    public boolean m_36054_(ItemStack stack) {
        for (int pass = 0; pass < 2 && !stack.m_41619_(); pass++) {
            // Scans from slot 0; the game tries the selected slot first when stacking.
            for (int slot = 0; slot < f_35974_.size() && !stack.m_41619_(); slot++) {
                ItemStack held = f_35974_.get(slot);
                if (pass == 0 && held.m_150930_(stack.m_41720_()) || pass == 1 && held.m_41619_()) {
                    if (held.m_41619_()) {
                        held = new ItemStack(stack.m_41720_(), 0);
                        f_35974_.set(slot, held);
                    }
                    int moved = Math.min(stack.m_41613_(), held.m_41741_() - held.m_41613_());
                    held.m_41764_(held.m_41613_() + moved);
                    stack.m_41774_(moved);
                }
            }
        }
        return stack.m_41619_();
    }
}
