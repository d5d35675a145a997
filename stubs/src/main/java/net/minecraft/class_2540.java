// Stand-in: FriendlyByteBuf.
package net.minecraft;

import io.netty.buffer.*;
import java.util.UUID;

public class class_2540 {
  private final ByteBuf buf;

  public class_2540(ByteBuf buf) { this.buf = buf; }

  public class_2540 method_10797(UUID uuid) { buf.writeLong(uuid.getMostSignificantBits()).writeLong(uuid.getLeastSignificantBits()); return this; }
  public UUID method_10790() { return new UUID(buf.readLong(), buf.readLong()); }
  public class_2540 method_52941(float value) { buf.writeFloat(value); return this; }
  public float readFloat() { return buf.readFloat(); }

  /**
   * Null is marked by a leading boolean and tags use Java serialization, unlike the game's wire
   * format.
   */
  public class_2540 method_10794(class_2487 tag) {
    buf.writeBoolean(tag != null);
    if (tag != null) class_2507.write(tag, new ByteBufOutputStream(buf));
    return this;
  }

  public class_2487 method_10798() {
    return buf.readBoolean() ? class_2507.read(new ByteBufInputStream(buf)) : null;
  }

  public class_2540 method_10793(class_1799 stack) { return method_10794(stack.method_7960() ? null : stack.method_7953(new class_2487())); }

  public class_1799 method_10819() {
    class_2487 saved = method_10798();
    return saved == null ? class_1799.field_8037 : class_1799.read(saved);
  }
}
