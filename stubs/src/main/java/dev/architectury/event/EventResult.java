// Stand-in: Architectury's EventResult.
package dev.architectury.event;

/**
 * Keeps only the interrupt flag; Architectury's result also carries a true, false or empty value.
 */
public record EventResult(boolean interruptsFurtherEvaluation) {
  public static EventResult pass() { return new EventResult(false); }
  public static EventResult interruptTrue() { return new EventResult(true); }
}
