// Stand-in: NbtIo.
package net.minecraft;

import java.io.*;
import java.nio.file.*;
import java.util.zip.*;

public class class_2507 {
  public static void method_30614(class_2487 tag, Path file) throws IOException { write(tag, new GZIPOutputStream(Files.newOutputStream(file))); }
  /**
   * Accounter ignored; no size limit.
   */
  public static class_2487 method_30613(Path file, class_2505 accounter) throws IOException { return read(new GZIPInputStream(Files.newInputStream(file))); }

  /**
   * Uses Java serialization, not the game's NBT format.
   */
  static void write(class_2487 tag, OutputStream stream) {
    try (ObjectOutputStream out = new ObjectOutputStream(stream)) { out.writeObject(tag); } catch (IOException e) { throw new UncheckedIOException(e); }
  }

  static class_2487 read(InputStream stream) {
    try (ObjectInputStream in = new ObjectInputStream(stream)) { return (class_2487) in.readObject(); } catch (Exception e) { throw new IllegalStateException(e); }
  }
}
