// Stand-in: Architectury's Event: its listeners, which the stand-in host calls.
package dev.architectury.event;

public class Event<T> extends java.util.ArrayList<T> {
  public void register(T listener) { add(listener); }
}
