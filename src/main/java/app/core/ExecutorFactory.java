/*
 * Builds coroutine dispatchers for a component container. Each of the four shared instances
 * carries a variant that chooses which qualified Executor to fetch from the container, and the
 * fetched executor is wrapped in an ExecutorDispatcher. The lookup key pairs a qualifier
 * annotation class with Executor, so each variant gets a separately registered executor.
 */
package app.core;

import container.ComponentContainer;

import kotlin.jvm.internal.Intrinsics;

import app.ktv.ComponentFactory;
import components.Qualified;

import qualifiers.BackgroundExecutor;
import qualifiers.BlockingExecutor;
import qualifiers.LiteExecutor;
import qualifiers.UiExecutor;

import java.util.concurrent.Executor;

import coroutines.ExecutorDispatcher;

public final class ExecutorFactory implements ComponentFactory {
    /**
     * BLOCKING, LITE and BACKGROUND (0 to 2) match explicit cases. UI's 3, like any other unlisted
     * number, reaches the default branch and therefore uses UiExecutor.
     */
    public static final ExecutorFactory BLOCKING = new ExecutorFactory(0);
    public static final ExecutorFactory LITE = new ExecutorFactory(1);
    public static final ExecutorFactory BACKGROUND = new ExecutorFactory(2);
    public static final ExecutorFactory UI = new ExecutorFactory(3);
    public final int variant;

    public ExecutorFactory(int variant) {
        this.variant = variant;
    }

    @Override // components.ComponentFactory
    public final Object create(ComponentContainer componentContainer) {
        switch (this.variant) {
            case 0:
                Object blocking = componentContainer.get(new Qualified(BlockingExecutor.class, Executor.class));
                // If the container returns null, this throws NullPointerException with the lookup
                // text before the cast and wrapping happen; each branch repeats the check.
                Intrinsics.checkNotNullExpressionValue(blocking, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                return new ExecutorDispatcher((Executor) blocking);
            case 1:
                Object lite = componentContainer.get(new Qualified(LiteExecutor.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(lite, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                return new ExecutorDispatcher((Executor) lite);
            case 2:
                Object background = componentContainer.get(new Qualified(BackgroundExecutor.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(background, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                return new ExecutorDispatcher((Executor) background);
            default:
                Object ui = componentContainer.get(new Qualified(UiExecutor.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(ui, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                return new ExecutorDispatcher((Executor) ui);
        }
    }
}
