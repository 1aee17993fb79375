/*
 * Coroutine body that fetches the home tab's unselected and selected icon URLs from the theme
 * config and installs the results on bottom-bar item 0. The constructor captures the context,
 * config and tab binding. Each run, create builds a fresh copy and invokeSuspend loads both
 * drawables in turn. The badge changes only when both loads succeed.
 */
package app.gift;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.prilevio.common.net.bean.ThemeConfig;

import app.ui.binding.OrderBinding;
import com.bumptech.glide.Priority;
import core.AppContext;
import image.ImageLoader;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import options.ImageOptions;
import widget.BottomBarBadge;
import kotlin.ResultKt;

public final class HomeTabIconLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    public final ThemeConfig $config;
    public final OrderBinding $tabBar;

    /**
     * Arity 2 matches invoke's scope and continuation arguments.
     */
    public HomeTabIconLoader(Context context, ThemeConfig themeConfig, OrderBinding orderBinding, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$config = themeConfig;
        this.$tabBar = orderBinding;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        // The scope is not used. A new instance is made per run, carrying the same captured values
        // but bound to this continuation.
        return new HomeTabIconLoader(this.$context, this.$config, this.$tabBar, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        HomeTabIconLoader homeTabIconLoader = (HomeTabIconLoader) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // Runs the body with Unit as the resume value and returns Unit regardless of the body's
        // result.
        homeTabIconLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown here, so nothing is loaded in that case.
        ResultKt.throwOnFailure(obj);
        ImageLoader imageLoader = AppContext.getImageLoader();
        String homeUnselectedIconUrl = this.$config.getHome_unselected_icon_url();
        ImageOptions options = new ImageOptions();
        Priority priority = Priority.HIGH;
        ImageOptions unselectedOptions = options.priority(priority);
        // The drawable is returned from the call itself, not delivered through a callback, so the
        // second load starts only after this one returns.
        Drawable unselectedIcon = imageLoader.loadDrawable(this.$context, homeUnselectedIconUrl, unselectedOptions);
        ImageLoader imageLoader2 = AppContext.getImageLoader();
        String homeSelectedIconUrl = this.$config.getHome_selected_icon_url();
        ImageOptions selectedOptions = new ImageOptions().priority(priority);
        Drawable selectedIcon = imageLoader2.loadDrawable(this.$context, homeSelectedIconUrl, selectedOptions);
        // If either icon comes back null, item 0 keeps both of its existing icons.
        if (unselectedIcon != null && selectedIcon != null) {
            BottomBarBadge badge = this.$tabBar.bottomBar.getItem(0);
            badge.unselectedIcon = unselectedIcon;
            badge.selectedIcon = selectedIcon;
            // Re-sets the badge's existing selected state after the new icons are assigned; the
            // selection itself does not change.
            badge.setSelected(badge.isSelected());
        }
        return Unit.INSTANCE;
    }
}
