/*
 * Coroutine body that decides whether the profile screen's VIP thumbnail, binding.image2, is
 * shown. With no vip_user_center_url the view is hidden at once. Otherwise the URL is fetched
 * through a Glide download request on the IO dispatcher, and if that yields no existing file,
 * AnimPlayer's cache is checked instead. When either source has the file, the view is shown and
 * vip_user_center_logo is loaded into it; when neither does, the view is hidden. label records
 * that the download was started, so the resumed call goes straight to the file check.
 */
package app.level;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.prilevio.common.net.bean.LoginUserBean;

import java.io.File;

import app.ui.binding.ProfileScreenBinding;
import anim.player.AnimPlayer;
import util.ResourceUtils;
import core.AppContext;
import image.ImageLoader;
import request.DownloadFuture;
import imagerequest.ImageRequest;
import glideapp.ImageRequests;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.Lazy;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class VipAnimThumbLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Source of the user data and the binding; fragment.user is read again after resuming, so a
     * change made during the download is seen.
     */
    public final MineFragment fragment;
    /**
     * 0 before the download and 1 once it has been launched; create makes a new instance, so every
     * launch starts at 0.
     */
    public int label;

    public VipAnimThumbLoader(MineFragment mineFragment, Continuation continuation2) {
        super(2, continuation2);
        this.fragment = mineFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new VipAnimThumbLoader(this.fragment, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        VipAnimThumbLoader loader = (VipAnimThumbLoader) create((CoroutineScope) obj, (Continuation) obj2);
        // Returns the body's result, which is COROUTINE_SUSPENDED while the download is pending.
        return loader.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MineFragment mineFragment = this.fragment;
        LoginUserBean user = mineFragment.user;
        String str = null;
        String vip_user_center_url = user != null ? user.getVip_user_center_url() : null;
        // A missing or empty URL hides the thumbnail without any download.
        if (vip_user_center_url == null || vip_user_center_url.length() == 0) {
            View ivAnimThumb2 = ((ProfileScreenBinding) mineFragment.getBinding()).image2;
            Intrinsics.checkNotNullExpressionValue(ivAnimThumb2, "ivAnimThumb");
            ivAnimThumb2.setVisibility(8);
        } else {
            LoginUserBean user2 = mineFragment.user;
            String vip_user_center_url2 = user2 != null ? user2.getVip_user_center_url() : null;
            l1:
            {
                // Show the thumbnail if the animation file is already downloaded or cached
                if (vip_user_center_url2 != null && vip_user_center_url2.length() != 0) {
                    // On the first pass the body suspends while the file is fetched; it then runs
                    // again from the top, back on its own dispatcher, with the file (or null) in obj.
                    Object file = obj;
                    if (this.label == 0) {
                        // Integer.MIN_VALUE for both width and height is Glide's value for keeping
                        // the original size.
                        DownloadFuture future = ((ImageRequest)
                                ((ImageRequests) Glide.with(ResourceUtils.getApp())).downloadRequest().load(vip_user_center_url2))
                                .configure()
                                .submit(Integer.MIN_VALUE, Integer.MIN_VALUE);
                        // Set before suspending so that the resumed call checks the file instead
                        // of downloading again.
                        this.label = 1;
                        // future.get() blocks until the download or cache lookup finishes, so it
                        // runs on the IO dispatcher, not on the main thread that the views need.
                        file = BuildersKt.withContext(Dispatchers.getIO(), (scope, continuation) -> {
                            try {
                                return future.get();
                            } catch (Exception e) {
                                e.printStackTrace();
                                // A failed download yields null, which leads to the AnimPlayer
                                // fallback below.
                                return null;
                            }
                        }, this);
                        // Returning the marker tells the caller the coroutine has suspended; the
                        // file arrives later through obj.
                        if (file == coroutineSingletons) {
                            return coroutineSingletons;
                        }
                    }
                    // Only an existing file skips the fallback; a null or absent file falls
                    // through to AnimPlayer's cache.
                    if (file != null && ((File) file).exists()) {
                        break l1;
                    }
                }
                AnimPlayer player = AnimPlayer.INSTANCE;
                LoginUserBean user3 = mineFragment.user;
                String vip_user_center_url3 = user3 != null ? user3.getVip_user_center_url() : null;
                // Neither the download nor AnimPlayer's cache has the file, so the thumbnail is
                // hidden and the body ends.
                if (vip_user_center_url3 == null || AnimPlayer.getCachedFile(vip_user_center_url3) == null) {
                    View ivAnimThumb22 = ((ProfileScreenBinding) mineFragment.getBinding()).image2;
                    Intrinsics.checkNotNullExpressionValue(ivAnimThumb22, "ivAnimThumb");
                    ivAnimThumb22.setVisibility(8);
                    return Unit.INSTANCE;
                }
            }
            View ivAnimThumb3 = ((ProfileScreenBinding) mineFragment.getBinding()).image2;
            Intrinsics.checkNotNullExpressionValue(ivAnimThumb3, "ivAnimThumb");
            // Reached when either source has the file.
            ivAnimThumb3.setVisibility(0);
            Lazy lazy = ImageLoader.lazyInstance;
            ImageLoader imageLoader = AppContext.getImageLoader();
            LoginUserBean user4 = mineFragment.user;
            if (user4 != null) {
                // The thumbnail shows vip_user_center_logo, which is null if the user was cleared
                // in the meantime.
                str = user4.getVip_user_center_logo();
            }
            ImageView imageView = ((ProfileScreenBinding) mineFragment.getBinding()).image2;
            Intrinsics.checkNotNullExpressionValue(imageView, "ivAnimThumb");
            ImageLoader.load(imageLoader, str, imageView);
        }
        return Unit.INSTANCE;
    }
}
