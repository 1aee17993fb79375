package confirm;

/** The answer of a yes/no confirmation: confirmed is true when the user accepted. */
public interface ConfirmListener {
    void onConfirm(boolean confirmed);
}
