package app.model;

/** A reference to a model (the saved view state's model, SharedPrefsStore.modelRef). */
public final class ModelRef {
    public final Object model;

    public ModelRef(Object model) {
        this.model = model;
    }
}
