/*
 * Runs as a coroutine body that loads the message tab's unselected and selected icons from URLs in
 * the theme config and applies them to bottom-bar item 2. Context, config and tab binding are
 * captured at construction. create copies them into a new instance for each run. invokeSuspend
 * makes both loads and updates the badge only when neither returns null.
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

public final class MessageTabIconLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    public final ThemeConfig $config;
    public final OrderBinding $tabBar;

    /**
     * Arity 2, matching invoke's two arguments: the scope and the continuation.
     */
    public MessageTabIconLoader(Context context, ThemeConfig themeConfig, OrderBinding orderBinding, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$config = themeConfig;
        this.$tabBar = orderBinding;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        // Ignores the scope. It returns a fresh instance with the same captured fields, tied to
        // the supplied continuation.
        return new MessageTabIconLoader(this.$context, this.$config, this.$tabBar, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        MessageTabIconLoader messageTabIconLoader = (MessageTabIconLoader) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The body always receives Unit as its resume value, and invoke returns Unit.
        messageTabIconLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the resume value is a failure, it is rethrown and no icons are requested.
        ResultKt.throwOnFailure(obj);
        ImageLoader imageLoader = AppContext.getImageLoader();
        String messageUnselectedIconUrl = this.$config.getMessage_unselected_icon_url();
        ImageOptions options = new ImageOptions();
        Priority priority = Priority.HIGH;
        ImageOptions unselectedOptions = options.priority(priority);
        // The call hands back the drawable synchronously, so the selected icon is requested only
        // after this one completes.
        Drawable unselectedIcon = imageLoader.loadDrawable(this.$context, messageUnselectedIconUrl, unselectedOptions);
        ImageLoader imageLoader2 = AppContext.getImageLoader();
        String messageSelectedIconUrl = this.$config.getMessage_selected_icon_url();
        ImageOptions selectedOptions = new ImageOptions().priority(priority);
        Drawable selectedIcon = imageLoader2.loadDrawable(this.$context, messageSelectedIconUrl, selectedOptions);
        // Both icons are required. One failed load leaves item 2 showing its previous pair.
        if (unselectedIcon != null && selectedIcon != null) {
            BottomBarBadge badge = this.$tabBar.bottomBar.getItem(2);
            badge.unselectedIcon = unselectedIcon;
            badge.selectedIcon = selectedIcon;
            // Calls setSelected with the badge's own current state after assigning the new
            // drawables; the tab's selection stays the same.
            badge.setSelected(badge.isSelected());
        }
        return Unit.INSTANCE;
    }
}
