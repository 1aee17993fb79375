/*
 * Contract for adding custom components to Glide's registry, given the context.
 */
package app.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

public interface GlideRegistrar {

   void registerComponents(Context context, Glide glide, Registry registry);

}
