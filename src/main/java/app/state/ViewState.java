package app.state;

import app.model.ModelRef;
import app.result.GameItemBinding;

/** A saved view state: the model it shows and the item binding it was drawn in (CallbackHub.get from a SharedPrefsStore). */
public final class ViewState {
    public final ModelRef modelRef;
    public final GameItemBinding itemBinding;

    public ViewState(ModelRef modelRef, GameItemBinding itemBinding) {
        this.modelRef = modelRef;
        this.itemBinding = itemBinding;
    }
}
