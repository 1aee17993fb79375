/*
 * A mutable holder for a single on/off flag, false until set.
 */
package app.share;

public final class ToggleState {
  public boolean enabled;
}
