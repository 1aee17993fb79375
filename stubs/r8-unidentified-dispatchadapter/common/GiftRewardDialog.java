// Stand-in for the R8 name of Guava's Lists (served guava): map = Lists.transform (app.core.DispatchAdapter
// variant 2). Not the app's reflection.GiftRewardDialog, a callback that the import rewrite merged with it by name.
package common;

import com.google.common.base.Function;
import com.google.common.collect.Lists;

import java.util.List;

public final class GiftRewardDialog {
    private GiftRewardDialog() {
    }

    public static <F, T> List<T> map(List<F> fromList, Function<? super F, ? extends T> function) {
        return Lists.transform(fromList, function);
    }
}
