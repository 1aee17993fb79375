package app.result;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.util.Pools;

import com.bumptech.glide.Glide;
import com.bumptech.glide.util.pool.FactoryPools;
import com.google.android.material.imageview.ShapeableImageView;
import com.tencent.qgame.animplayer.mix.IFetchResource;
import com.tencent.qgame.animplayer.mix.Resource;

import java.util.List;

import app.async.ValueProvider;
import app.common.base.ViewProvider;
import app.gift.AnimData;
import app.gift.RideAnimQueue;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/**
 * Several classes merged under one name; the constructor picks the form:
 * <ul>
 * <li>the game grid row's views (GameAdapter; HomeGameFragment.setIconSize sizes root, lyIcon and ivIcon);</li>
 * <li>kind 14, the resources of a ride's VAP entrance animation (RideAnimQueue.playNext): the rider's avatar
 * for image slots and nickname for text slots;</li>
 * <li>a pool that makes its items with a factory when empty (RequestFactory.create: Glide's FactoryPools
 * form), with acquire and release.</li>
 * </ul>
 */
public final class GameItemBinding implements ViewProvider, IFetchResource {
    public final int kind;

    // Game grid row (kind -1)
    public final RelativeLayout root;
    public final ImageView ivNotice;
    public final ShapeableImageView ivGame;
    public final ShapeableImageView ivGift;
    public final LinearLayout llItem;
    public final RelativeLayout rlContent;
    public final TextView tvDesc;
    public final TextView tvHint;
    public final AppCompatTextView tvTitle;
    /** HomeGameFragment's names: the icon's container and the icon. */
    public final RelativeLayout lyIcon;
    public final ShapeableImageView ivIcon;

    // Kind 14 (target, first, second) and the pool (pool, factory, resetter)
    public final Object target;
    public final Object first;
    public final Object second;

    /** The game SDK's game list, when this is the session's game list (app.util3.AppContext.getCachedList). */
    public Object items;

    public GameItemBinding(RelativeLayout root, ImageView ivNotice, ShapeableImageView ivGame, ShapeableImageView ivGift,
            LinearLayout llItem, RelativeLayout rlContent, TextView tvDesc, TextView tvHint, AppCompatTextView tvTitle) {
        this.kind = -1;
        this.root = root;
        this.ivNotice = ivNotice;
        this.ivGame = ivGame;
        this.ivGift = ivGift;
        this.llItem = llItem;
        this.rlContent = rlContent;
        this.tvDesc = tvDesc;
        this.tvHint = tvHint;
        this.tvTitle = tvTitle;
        this.lyIcon = rlContent;
        this.ivIcon = ivGame;
        this.target = null;
        this.first = null;
        this.second = null;
    }

    public GameItemBinding(Object target, Object first, Object second, int kind) {
        this.kind = kind;
        this.root = null;
        this.ivNotice = null;
        this.ivGame = null;
        this.ivGift = null;
        this.llItem = null;
        this.rlContent = null;
        this.tvDesc = null;
        this.tvHint = null;
        this.tvTitle = null;
        this.lyIcon = null;
        this.ivIcon = null;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    /** The pool form: [pool] holds released items, [factory] makes one when it is empty, [resetter] clears one on release. */
    public GameItemBinding(Pools.Pool pool, ValueProvider factory, FactoryPools.Resetter resetter) {
        this(pool, factory, resetter, 1);
    }

    @Override
    public View getView() {
        return root;
    }

    /** The pool form: a released item, or a new one from the factory. */
    public Object acquire() {
        Object item = ((Pools.Pool) target).acquire();
        return item != null ? item : ((ValueProvider) first).get();
    }

    @SuppressWarnings("unchecked")
    public boolean release(Object item) {
        if (second != null) {
            ((FactoryPools.Resetter) second).reset(item);
        }
        return ((Pools.Pool) target).release(item);
    }

    /** Kind 14: the rider's avatar for every image slot; null when it cannot be loaded. */
    @Override
    public void fetchImage(Resource resource, Function1<? super Bitmap, Unit> result) {
        AnimData animData = (AnimData) first;
        Context context = ((RideAnimQueue) target).animView.getContext().getApplicationContext();
        Bitmap bitmap = null;
        try {
            bitmap = Glide.with(context).asBitmap().load(animData.avatar).submit().get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((Ref.ObjectRef) second).element = bitmap;
        result.invoke(bitmap);
    }

    /** Kind 14: the rider's nickname for every text slot. */
    @Override
    public void fetchText(Resource resource, Function1<? super String, Unit> result) {
        result.invoke(((AnimData) first).nickname);
    }

    /** Kind 14: the avatar is dropped once the animation is done with it. */
    @Override
    public void releaseResource(List<Resource> resources) {
        ((Ref.ObjectRef) second).element = null;
    }
}
