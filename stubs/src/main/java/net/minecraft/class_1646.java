// Stand-in: Villager.
package net.minecraft;

public class class_1646 extends class_1309 {
  public long lastRestockGameTime;
  private class_3850 data = new class_3850(class_3852.field_17051, 1);
  private int xp, age, unhappyCounter, updateMerchantTimer;
  private boolean increaseProfessionLevelOnUpdate;
  private class_1657 tradingPlayer, lastTradedPlayer;

  public class_1646(class_1937 level) { super(level); }

  public class_3850 method_7231() { return data; }
  public void method_7195(class_3850 data) { this.data = data; }
  public int method_19269() { return xp; }
  public void method_5614(int age) { this.age = age; }
  public boolean method_6109() { return age < 0; }
  public boolean method_18009() { return tradingPlayer != null; }
  public class_1657 method_8257() { return tradingPlayer; }
  public int method_20506() { return unhappyCounter; }
  public void method_20507(int counter) { unhappyCounter = counter; }
  public boolean method_20822() { return level.method_8510() > lastRestockGameTime + 2400; }
  public void method_19182() { lastRestockGameTime = level.method_8510(); }
  private void startTrading(class_1657 player) { tradingPlayer = player; }
  private void stopTrading() { tradingPlayer = null; }
  private void increaseMerchantCareer() { data = data.method_16920(data.method_16925() + 1); }
  /**
   * Each tick here only runs the profession reset, none of the game's AI, trading or movement.
   */
  public void method_5773() { class_4295.method_47038((class_3218) level, this, level.method_8510()); }

  /**
   * Only profession, level and Xp are written; the game also saves offers, gossips and more.
   */
  protected void method_5652(class_2487 tag) {
    class_2487 dataTag = new class_2487();
    dataTag.method_10582("profession", data.method_16924().name());
    dataTag.method_10569("level", data.method_16925());
    tag.method_10566("VillagerData", dataTag);
    tag.method_10569("Xp", xp);
  }

  public void method_5749(class_2487 tag) {
    class_2487 dataTag = tag.method_10562("VillagerData");
    data = new class_3850(class_3852.byName(dataTag.method_10558("profession")), Math.max(1, dataTag.method_10550("level")));
    xp = tag.method_10550("Xp");
  }
}
