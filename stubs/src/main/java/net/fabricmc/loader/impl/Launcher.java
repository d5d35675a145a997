// Stand-in: Fabric Loader's launcher and Mixin service; it boots the tests too.
package net.fabricmc.loader.impl;

import com.google.gson.Gson;
import java.io.*;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.*;
import java.util.*;
import org.junit.platform.launcher.*;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public class Launcher extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider, IGlobalPropertyService, LauncherSessionListener {
  public static final Set<String> MODS = new HashSet<>();
  public static Path gameDir;
  private static final ClassLoader PARENT = Launcher.class.getClassLoader();
  private static final Map<IPropertyKey, Object> PROPERTIES = new HashMap<>();
  private static IMixinTransformerFactory factory;
  private static ClassLoader loader;
  record Mod(String id, List<String> mixins, Map<String, List<String>> entrypoints) {}
  record Key(String name) implements IPropertyKey {}

  public static void main(String[] args) throws Exception {
    boot(Path.of("run")).loadClass("net.minecraft.class_310").getMethod("main", String[].class).invoke(null, (Object) args);
  }

  public void launcherSessionOpened(LauncherSession session) {
    try { Thread.currentThread().setContextClassLoader(boot(Files.createTempDirectory("pickablevillagers"))); } catch (Exception e) { throw new IllegalStateException(e); }
  }

  public static synchronized ClassLoader boot(Path dir) throws Exception {
    if (loader != null) return loader;
    gameDir = dir;
    List<Mod> mods = new ArrayList<>();
    for (URL url : Collections.list(PARENT.getResources("fabric.mod.json"))) mods.add(new Gson().fromJson(new InputStreamReader(url.openStream()), Mod.class));
    MixinBootstrap.init();
    for (Mod mod : mods) {
      MODS.add(mod.id);
      // Each mixin entry is read as a plain config name; Fabric Loader also accepts objects that
      // tie a config to one environment.
      for (String name : mod.mixins) {
        System.out.println("Mixin config " + name);
        Mixins.addConfiguration(name);
      }
    }
    // Always the client side here; Fabric Loader takes the side from the environment being
    // launched.
    MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
    Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", Phase.class);
    gotoPhase.setAccessible(true);
    for (Phase phase : List.of(Phase.INIT, Phase.DEFAULT)) gotoPhase.invoke(null, phase);
    IMixinTransformer transformer = factory.createTransformer();
    loader = new ClassLoader(PARENT) {
      protected synchronized Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        Class<?> c = findLoadedClass(name);
        byte[] bytes = c != null || name.matches("(java|jdk|sun|org\\.(spongepowered|objectweb|junit|opentest4j|apiguardian)|net\\.fabricmc)\\..*") ? null : bytes(name);
        if (bytes == null) return c != null ? c : super.loadClass(name, resolve);
        bytes = transformer.transformClassBytes(name, name, bytes);
        return defineClass(name, bytes, 0, bytes.length);
      }
    };
    for (String side : List.of("main", "client")) {
      for (Mod mod : mods) {
        // Entries are plain class names built with a no-argument constructor; Fabric Loader also
        // accepts object entries with an adapter and Class::member references.
        for (String entry : mod.entrypoints.getOrDefault(side, List.of())) {
          Object init = loader.loadClass(entry).getConstructor().newInstance();
          // Main and client entrypoints always both run here; Fabric Loader runs client ones only
          // on a client and runs server ones on a dedicated server.
          init.getClass().getMethod(side.equals("main") ? "onInitialize" : "onInitializeClient").invoke(init);
          System.out.println("Entrypoint " + side + " ran: " + entry);
        }
      }
    }
    return loader;
  }

  static byte[] bytes(String name) {
    try (InputStream in = PARENT.getResourceAsStream(name.replace('.', '/') + ".class")) { return in == null ? null : in.readAllBytes(); } catch (IOException e) { return null; }
  }

  public void offer(IMixinInternal internal) {
    if (internal instanceof IMixinTransformerFactory f) factory = f;
    super.offer(internal);
  }

  public String getName() { return "Launcher"; }
  public boolean isValid() { return true; }
  public IClassProvider getClassProvider() { return this; }
  public IClassBytecodeProvider getBytecodeProvider() { return this; }
  public ITransformerProvider getTransformerProvider() { return null; }
  public IClassTracker getClassTracker() { return null; }
  public IMixinAuditTrail getAuditTrail() { return null; }
  public Collection<String> getPlatformAgents() { return List.of(); }
  public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
  public InputStream getResourceAsStream(String name) { return PARENT.getResourceAsStream(name); }
  public URL[] getClassPath() { return new URL[0]; }
  public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, true); }
  public Class<?> findClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, PARENT); }
  public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException { return findClass(name, init); }
  public ClassNode getClassNode(String name) throws ClassNotFoundException { return getClassNode(name, true, 0); }
  public ClassNode getClassNode(String name, boolean transform) throws ClassNotFoundException { return getClassNode(name, transform, 0); }

  public ClassNode getClassNode(String name, boolean transform, int flags) throws ClassNotFoundException {
    byte[] bytes = bytes(name.replace('/', '.'));
    if (bytes == null) throw new ClassNotFoundException(name);
    ClassNode node = new ClassNode();
    new ClassReader(bytes).accept(node, flags);
    return node;
  }

  public IPropertyKey resolveKey(String name) { return new Key(name); }
  public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
  public void setProperty(IPropertyKey key, Object value) { PROPERTIES.put(key, value); }
  public <T> T getProperty(IPropertyKey key, T fallback) { return (T) PROPERTIES.getOrDefault(key, fallback); }
  public String getPropertyString(IPropertyKey key, String fallback) { return Objects.toString(getProperty(key), fallback); }
}
