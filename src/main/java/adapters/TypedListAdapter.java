package adapters;

import adapter.BaseListAdapter;
import app.adapter.provider.AgentRecordProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prilevio.app.R;

/**
 * The agent record list (TypedListFragment): each row is bound by AgentRecordProvider on the
 * item_agent_record layout.
 */
public final class TypedListAdapter extends BaseListAdapter {
    private final AgentRecordProvider rows = new AgentRecordProvider(R.layout.item_agent_record);

    public TypedListAdapter() {
        super(R.layout.item_agent_record);
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        rows.convert(holder, item);
    }
}
