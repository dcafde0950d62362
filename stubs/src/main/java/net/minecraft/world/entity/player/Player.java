// Stand-in for Minecraft's Player: abilities, inventory, hands and the messages it is shown.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    /**
     * Messages for the player's screen are only stored here, never shown.
     */
    public final List<Message> messages = new ArrayList<>();
    private final String name;
    private final Abilities abilities = new Abilities();
    private final Inventory inventory = new Inventory();
    private ItemStack offhand = ItemStack.f_41583_;

    protected Player(Level level, String name) {
        super(level, 0.6F, 1.8F);
        this.name = name;
    }

    @Override
    public Component m_7755_() {
        return Component.m_237113_(name);
    }

    @Override
    public float m_20192_() {
        return 1.62F;
    }

    public Abilities m_150110_() {
        return abilities;
    }

    public Inventory m_150109_() {
        return inventory;
    }

    @Override
    public ItemStack m_21120_(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.m_36056_() : offhand;
    }

    @Override
    public void m_21008_(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) {
            inventory.f_35974_.set(inventory.f_35977_, stack);
        } else {
            offhand = stack;
        }
    }

    public boolean m_36356_(ItemStack stack) {
        return inventory.m_36054_(stack);
    }

    public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
        // The flag is ignored and the item gets none of the throw motion or pickup delay that
        // Minecraft gives it.
        ItemEntity dropped = new ItemEntity(f_19853_, m_20185_(), m_146892_().f_82480_ - 0.3, m_20189_(), stack);
        f_19853_.m_7967_(dropped);
        return dropped;
    }

    public void m_5661_(Component message, boolean actionBar) {
        messages.add(new Message(message, actionBar));
    }

    public void m_6885_() {
    }

    public record Message(Component text, boolean actionBar) {
    }
}
