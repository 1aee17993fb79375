package app.glide;

import support.GlideModuleBase;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;

public abstract class GlideAppModule extends GlideModuleBase {

   /**
    * Left empty, so Glide's default builder options apply.
    */
   public void applyOptions(Context context, GlideBuilder builder) {
   }

   /**
    * Returning true keeps manifest-declared Glide modules in use.
    */
   public boolean isManifestParsingEnabled() {
      return true;
   }

}
