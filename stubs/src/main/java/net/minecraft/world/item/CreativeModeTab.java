// Stand-in for Minecraft's CreativeModeTab: title, icon and the items its generator lists.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private final Component displayName;
    private final DisplayItemsGenerator displayItemsGenerator;
    private final List<ItemStack> displayItems = new ArrayList<>();

    private CreativeModeTab(Builder builder) {
        this.displayName = builder.displayName;
        this.displayItemsGenerator = builder.displayItemsGenerator;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Component m_40786_() {
        return displayName;
    }

    public void m_269498_(ItemDisplayParameters parameters) {
        displayItems.clear();
        // Duplicates are added here without complaint, whereas Minecraft throws when a generator
        // adds the same item stack twice.
        displayItemsGenerator.m_257865_(parameters, item -> displayItems.add(new ItemStack(item)));
    }

    public List<ItemStack> m_261235_() {
        return displayItems;
    }

    public static class Builder {
        private Component displayName = Component.m_237113_("");
        private DisplayItemsGenerator displayItemsGenerator = (parameters, output) -> {
        };

        /**
         * The ordering is ignored here, unlike Forge, which places the tab after the named tabs.
         */
        @SafeVarargs
        public final Builder withTabsBefore(ResourceKey<CreativeModeTab>... tabs) {
            return this;
        }

        public Builder m_257941_(Component displayName) {
            this.displayName = displayName;
            return this;
        }

        /**
         * The icon supplier is dropped, so the tab keeps no icon in this stub.
         */
        public Builder m_257737_(Supplier<ItemStack> iconGenerator) {
            return this;
        }

        public Builder m_257501_(DisplayItemsGenerator displayItemsGenerator) {
            this.displayItemsGenerator = displayItemsGenerator;
            return this;
        }

        public CreativeModeTab m_257652_() {
            return new CreativeModeTab(this);
        }
    }

    public record ItemDisplayParameters(boolean hasPermissions) {
    }

    @FunctionalInterface
    public interface DisplayItemsGenerator {
        void m_257865_(ItemDisplayParameters parameters, Output output);
    }

    @FunctionalInterface
    public interface Output {
        void m_246326_(ItemLike item);
    }
}
