// Stand-in for Fabric API's event.
package net.fabricmc.fabric.api.event;

import java.lang.reflect.Proxy;
import java.util.*;

public final class Event<T> {
	private final List<T> listeners = new ArrayList<>();
	private final T invoker;

	public Event(Class<T> type) {
		invoker = type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
			for (T listener : listeners) {
				method.invoke(listener, args);
			}
			// Every callback result is null here, where Fabric's invokers can return one.
			return null;
		}));
	}

	public void register(T listener) { listeners.add(listener); }
	public T invoker() { return invoker; }
}
