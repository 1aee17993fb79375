/*
 * Two replaceable callbacks, preset to UiEventHandler instances, that a builder function may
 * overwrite before they are invoked.
 */
package net.ellazo;

import app.room.game.UiEventHandler;

import kotlin.jvm.functions.Function1;

public final class ResponseCallbacks {
  public Function1 onSuccess;
  public Function1 onError;

  public ResponseCallbacks() {
    this.onSuccess = new UiEventHandler(1);
    this.onError = new UiEventHandler(13);
  }
}
