// Stand-in for an unidentified library class that R8 shrank (the first commit's app.game.StageHolder kind 28 builds it
// with 9; nothing in the tree reads it): only its constructor, keeping the pool's size.
package pooling;

public class ObjectPool {
    public final int maxSize;

    public ObjectPool(int maxSize) {
        this.maxSize = maxSize;
    }
}
