// Stand-in for Forge's SimpleChannel: a loopback in the process, each message encoded, decoded and consumed.
package net.minecraftforge.network.simple;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.server.ServerLifecycleHooks;

/**
 * Unlike Forge's channel, nothing crosses a connection here: deliver looks up the message's class
 * and runs encoder, decoder and consumer at once on the calling thread.
 */
public class SimpleChannel {
    private final ResourceLocation name;
    private final Map<Class<?>, MessageBuilder<?>> messages = new LinkedHashMap<>();

    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    /**
     * The id is ignored, so messages are told apart only by class, whereas Forge writes the id as
     * the discriminator that marks each message.
     */
    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int id, NetworkDirection direction) {
        return new MessageBuilder<>(this, type, direction);
    }

    public Set<Class<?>> messageTypes() {
        return messages.keySet();
    }

    // From the client's player to its player on the server.
    public <M> void sendToServer(M message) {
        int playerId = Minecraft.m_91087_().f_91074_.m_19879_();
        ServerPlayer sender = ServerLifecycleHooks.getCurrentServer().m_6846_().m_11314_().stream()
                .filter(player -> player.m_19879_() == playerId).findFirst().orElse(null);
        deliver(message, NetworkDirection.PLAY_TO_SERVER, sender);
    }

    // Reaches the client only when the client's player is among the target's players.
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        Minecraft client = Minecraft.m_91087_();
        if (client != null && client.f_91074_ != null
                && target.players().stream().anyMatch(player -> player.m_19879_() == client.f_91074_.m_19879_())) {
            deliver(message, NetworkDirection.PLAY_TO_CLIENT, null);
        }
    }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, NetworkDirection direction, ServerPlayer sender) {
        MessageBuilder<M> registered = (MessageBuilder<M>) messages.get(message.getClass());
        if (registered == null || registered.direction != direction) {
            throw new IllegalArgumentException(message.getClass() + " is not registered " + direction + " on " + name);
        }
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        registered.encoder.accept(message, buffer);
        M decoded = registered.decoder.apply(buffer);
        NetworkEvent.Context context = new NetworkEvent.Context(sender);
        registered.consumer.accept(decoded, () -> context);
    }

    public static final class MessageBuilder<M> {
        private final SimpleChannel channel;
        private final Class<M> type;
        private final NetworkDirection direction;
        private BiConsumer<M, FriendlyByteBuf> encoder;
        private Function<FriendlyByteBuf, M> decoder;
        private BiConsumer<M, Supplier<NetworkEvent.Context>> consumer;

        private MessageBuilder(SimpleChannel channel, Class<M> type, NetworkDirection direction) {
            this.channel = channel;
            this.type = type;
            this.direction = direction;
        }

        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) {
            this.encoder = encoder;
            return this;
        }

        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) {
            this.decoder = decoder;
            return this;
        }

        /**
         * The consumer is only stored and later called directly, whereas Forge's
         * consumerMainThread queues it on the main thread and marks the packet handled.
         */
        public MessageBuilder<M> consumerMainThread(BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {
            this.consumer = consumer;
            return this;
        }

        public void add() {
            channel.messages.put(type, this);
        }
    }
}
