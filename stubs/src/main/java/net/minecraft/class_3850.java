// Stand-in: VillagerData.
package net.minecraft;

/**
 * No villager type here.
 */
public record class_3850(class_3852 method_16924, int method_16925) {
  public class_3850 method_16921(class_3852 profession) { return new class_3850(profession, method_16925); }
  public class_3850 method_16920(int level) { return new class_3850(method_16924, level); }
}
