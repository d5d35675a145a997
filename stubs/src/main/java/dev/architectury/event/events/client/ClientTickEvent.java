// Stand-in: Architectury's ClientTickEvent.
package dev.architectury.event.events.client;

import dev.architectury.event.Event;
import java.util.function.Consumer;
import net.minecraft.class_310;

public class ClientTickEvent {
  /**
   * Listeners are only stored; nothing fires them, unlike Architectury, which calls them after
   * each client tick.
   */
  public static final Event<Consumer<class_310>> CLIENT_POST = new Event<>();
}
