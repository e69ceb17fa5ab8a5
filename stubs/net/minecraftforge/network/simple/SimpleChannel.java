// Stand-in for Forge's SimpleChannel: messages by class; sendToServer encodes, decodes and hands the message to its handler with the client player's ServerPlayer as sender.
package net.minecraftforge.network.simple;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class SimpleChannel {
    public final ResourceLocation name;
    public final Map<Class<?>, Message<?>> messages = new LinkedHashMap<>();

    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
                                    Function<FriendlyByteBuf, M> decoder,
                                    BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        // Messages are found by class and the index is only stored, while Forge writes it ahead of
        // each message to identify it.
        messages.put(type, new Message<>(index, encoder, decoder, handler));
    }

    @SuppressWarnings("unchecked")
    public <M> void sendToServer(M message) {
        Message<M> registered = (Message<M>) messages.get(message.getClass());
        FriendlyByteBuf buffer = new FriendlyByteBuf();
        registered.encoder.accept(message, buffer);
        Minecraft client = Minecraft.m_91087_();
        ServerPlayer sender = client.serverLevel.entities.stream()
                .filter(e -> e instanceof ServerPlayer && e.m_20148_().equals(client.f_91074_.m_20148_()))
                .map(ServerPlayer.class::cast).findFirst().orElse(null);
        NetworkEvent.Context context = new NetworkEvent.Context(sender);
        // The handler runs within this call, whereas Forge sends the bytes over the connection and
        // handles them later on the server.
        registered.handler.accept(registered.decoder.apply(buffer), () -> context);
    }

    public record Message<M>(int index, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                             BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
    }
}
