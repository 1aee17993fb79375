/*
 * Forwards changes of the default display to DisplayController.applyDisplay, re-reading that
 * display from DisplayManager each time; added and removed displays are ignored.
 */
package app.runtime;

import android.hardware.display.DisplayManager;
import android.view.Display;

public final class DisplayChangeListener implements DisplayManager.DisplayListener {

   public final DisplayController owner;
   public final DisplayManager displayManager;

   public DisplayChangeListener(DisplayController owner, DisplayManager displayManager) {
      this.owner = owner;
      this.displayManager = displayManager;
   }

   @Override
   public void onDisplayAdded(final int displayId) {
   }

   @Override
   public void onDisplayChanged(final int displayId) {
      // Changes on secondary displays are dropped, so only the main screen updates the owning
      // controller.
      if (displayId == Display.DEFAULT_DISPLAY) {
         Display display = this.displayManager.getDisplay(Display.DEFAULT_DISPLAY);
         DisplayController.applyDisplay(this.owner, display);
      }
   }

   @Override
   public void onDisplayRemoved(final int displayId) {
   }

}
