// Stand-in: ResetProfession (the stand-in has no job sites).
package net.minecraft;

public class class_4295 {
  static boolean method_47038(class_3218 level, class_1646 villager, long gameTime) {
    class_3852 profession = villager.method_7231().method_16924();
    // Skips the game's job-site and level checks.
    if (profession == class_3852.field_17051 || profession == class_3852.field_17062 || villager.method_19269() > 0) return false;
    villager.method_7195(villager.method_7231().method_16921(class_3852.field_17051));
    return true;
  }
}
