package tabs;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Names a tab from its position: material's TabLayoutMediator strategy under the name its R8 callers use
 * (app.level.MultiActionListener binds the VIP subscribe and level pager tab titles with it).
 */
public interface TabTitleBinder extends TabLayoutMediator.TabConfigurationStrategy {
    void bindViewHolder(TabLayout.Tab tab, int position);

    @Override
    default void onConfigureTab(TabLayout.Tab tab, int position) {
        bindViewHolder(tab, position);
    }
}
