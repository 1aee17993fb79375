/*
 * Base Glide app module that adds no builder options and leaves manifest module parsing switched
 * on.
 */
package app.glide;

import com.bumptech.glide.module.AppGlideModule;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;

public abstract class GlideAppModule extends AppGlideModule {

   public void applyOptions(Context context, GlideBuilder builder) {
   }

   public boolean isManifestParsingEnabled() {
      return true;
   }

}
