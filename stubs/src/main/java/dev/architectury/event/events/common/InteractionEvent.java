// Stand-in: Architectury's InteractionEvent.
package dev.architectury.event.events.common;

import dev.architectury.event.*;
import net.minecraft.*;

public class InteractionEvent {
  /**
   * Listeners are only stored; Architectury calls them on entity interaction, stopping at the
   * first interrupting result.
   */
  public static final Event<InteractEntity> INTERACT_ENTITY = new Event<>();

  public interface InteractEntity { EventResult interact(class_1657 player, class_1297 entity, class_1268 hand); }
}
