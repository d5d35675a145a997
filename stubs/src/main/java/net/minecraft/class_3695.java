// Stand-in: ProfilerFiller.
package net.minecraft;

public interface class_3695 {
  default void method_15407() {}
}
