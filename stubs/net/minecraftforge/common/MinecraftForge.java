// Stand-in for Forge's event bus.
package net.minecraftforge.common;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class MinecraftForge
{
	public static final EventBus EVENT_BUS = new EventBus();

	public static class EventBus
	{
		private final List<Object> targets = new ArrayList<>();

		public void register(Object target)
		{
			targets.add(target);
		}

		public boolean post(Event event)
		{
			for (Object target : targets)
			{
				for (Method method : target.getClass().getMethods())
				{
					// Listeners still run after cancellation, unlike Forge, which skips them by
					// default.
					if (!method.isAnnotationPresent(SubscribeEvent.class) || !method.getParameterTypes()[0].isInstance(event)) continue;
					try
					{
						method.invoke(target, event);
					}
					catch (ReflectiveOperationException e)
					{
						throw new RuntimeException(e);
					}
				}
			}
			return event.isCanceled();
		}
	}
}
