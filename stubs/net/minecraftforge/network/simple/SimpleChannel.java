// Stand-in for Forge's SimpleChannel: keeps what it sends.
package net.minecraftforge.network.simple;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.server.ServerLifecycleHooks;

public class SimpleChannel
{
	public static final List<String> sent = new ArrayList<>();
	private final Map<Class<?>, BiConsumer<Object, NetworkEvent.Context>> messages = new HashMap<>();

	public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler)
	{
		messages.put(type, (message, context) ->
		{
			FriendlyByteBuf buffer = new FriendlyByteBuf();
			encoder.accept(type.cast(message), buffer);
			handler.accept(decoder.apply(buffer), () -> context);
		});
	}

	public void sendToServer(Object message)
	{
		deliver(message, new NetworkEvent.Context(ServerLifecycleHooks.getCurrentServer().player, LogicalSide.SERVER));
	}

	public void send(PacketDistributor.PacketTarget target, Object message)
	{
		// Delivers at once, in this process, to the client handler whatever the target; Forge
		// sends the packet over the network to the chosen players.
		deliver(message, new NetworkEvent.Context(null, LogicalSide.CLIENT));
	}

	private void deliver(Object message, NetworkEvent.Context context)
	{
		sent.add(message.getClass().getSimpleName() + " to the " + context.side);
		messages.get(message.getClass()).accept(message, context);
	}
}
