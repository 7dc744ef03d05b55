// Stand-in: Fabric Loader's class loader; it applies the mixins and starts the mods.
package net.fabricmc.loader;

import com.google.gson.*;
import java.io.*;
import java.util.*;
import net.fabricmc.api.ModInitializer;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public class ModClassLoader extends ClassLoader {
  private static final JsonObject MOD = new JsonParser().parse(new InputStreamReader(resource("fabric.mod.json"))).getAsJsonObject();
  private static IMixinTransformer transformer;

  public ModClassLoader(ClassLoader parent) { super(parent); }
  static InputStream resource(String name) { return ModClassLoader.class.getClassLoader().getResourceAsStream(name); }

  @Override
  protected synchronized Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
    if (!name.matches("(net.minecraft|net.fabricmc.fabric|io.github.garnenix)\\..*")) return super.loadClass(name, resolve);
    Class<?> loaded = findLoadedClass(name);
    if (loaded != null) return loaded;
    if (transformer == null) transformer = Service.transformer();
    try {
      byte[] bytes = transformer.transformClassBytes(name, name, bytes(name));
      return defineClass(name, bytes, 0, bytes.length);
    } catch (IOException e) {
      throw new ClassNotFoundException(name, e);
    }
  }

  static byte[] bytes(String name) throws IOException {
    try (InputStream in = resource(name.replace('.', '/') + ".class")) {
      return in.readAllBytes();
    }
  }

  public static void startMods() {
    for (JsonElement main : MOD.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
      try {
        ((ModInitializer) getSystemClassLoader().loadClass(main.getAsString()).getConstructor().newInstance()).onInitialize();
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException(e);
      }
    }
  }

  // Stand-in: Fabric Loader's Mixin service and global properties.
  public static class Service extends MixinServiceAbstract implements IClassBytecodeProvider, IGlobalPropertyService {
    private static final Map<IPropertyKey, Object> PROPERTIES = new HashMap<>();
    static IMixinTransformer transformer() {
      MixinBootstrap.init();
      MOD.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
      return ((Service) MixinService.getService()).getInternal(IMixinTransformerFactory.class).createTransformer();
    }

    @Override public Phase getInitialPhase() { return Phase.DEFAULT; } // where Mixin selects the configs
    public String getName() { return "ModClassLoader"; }
    public boolean isValid() { return true; }
    /**
     * Gives null, where Fabric Loader's Mixin service returns itself as the class provider.
     */
    public IClassProvider getClassProvider() { return null; }
    public IClassBytecodeProvider getBytecodeProvider() { return this; }
    public ITransformerProvider getTransformerProvider() { return null; }
    public IClassTracker getClassTracker() { return null; }
    public IMixinAuditTrail getAuditTrail() { return null; }
    public Collection<String> getPlatformAgents() { return List.of(); }
    public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    public InputStream getResourceAsStream(String name) { return resource(name); }
    public ClassNode getClassNode(String name) throws IOException { return getClassNode(name, true, 0); }
    public ClassNode getClassNode(String name, boolean runTransformers) throws IOException { return getClassNode(name, true, 0); }
    public ClassNode getClassNode(String name, boolean runTransformers, int flags) throws IOException {
      ClassNode node = new ClassNode();
      new ClassReader(bytes(name)).accept(node, flags);
      return node;
    }
    /**
     * Each call makes a new key equal to no other, so resolving the same name twice gives keys
     * that miss each other's properties; Fabric Loader's keys for one name match.
     */
    public IPropertyKey resolveKey(String name) { return new IPropertyKey() {}; }
    public void setProperty(IPropertyKey key, Object value) { PROPERTIES.put(key, value); }
    public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
    @SuppressWarnings("unchecked")
    public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) PROPERTIES.getOrDefault(key, defaultValue); }
    public String getPropertyString(IPropertyKey key, String defaultValue) { return Objects.toString(PROPERTIES.get(key), defaultValue); }
  }
}
