// Stand-in for an unidentified library item that R8 shrank (sdk.callbacks.DispatchRunnable kinds 15, 16): the owner it
// reports to, with dispatchEvent(item, 3, null) for each item of a batch and handleItem(item).
package items;

public class ListItem {
    public Owner owner;

    public interface Owner {
        void dispatchEvent(ListItem item, int event, Object data);

        void handleItem(ListItem item);
    }
}
