package util;

import com.blankj.utilcode.util.ClickUtils;

/**
 * Click listener that drops clicks coming closer together than the debounce interval (blankj
 * ClickUtils, global, 1000 ms by default); subclasses handle the clicks that pass in
 * {@code onDebouncingClick(View)}.
 */
public abstract class DebouncingClickListener extends ClickUtils.OnDebouncingClickListener {
}
