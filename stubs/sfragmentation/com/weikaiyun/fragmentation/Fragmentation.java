// Stand-in for SFragmentation's Fragmentation (not served by the registry): holds the default fragment transition
// animations that Fragmentation.builder().animation(...).install() sets; start() uses them.
package com.weikaiyun.fragmentation;

public class Fragmentation {
    static volatile Fragmentation INSTANCE;

    private final int enter;
    private final int exit;
    private final int popEnter;
    private final int popExit;

    Fragmentation(FragmentationBuilder builder) {
        enter = builder.enter;
        exit = builder.exit;
        popEnter = builder.popEnter;
        popExit = builder.popExit;
    }

    public static Fragmentation getDefault() {
        if (INSTANCE == null) {
            synchronized (Fragmentation.class) {
                if (INSTANCE == null) {
                    INSTANCE = new Fragmentation(new FragmentationBuilder());
                }
            }
        }
        return INSTANCE;
    }

    public static FragmentationBuilder builder() {
        return new FragmentationBuilder();
    }

    public int getEnter() {
        return enter;
    }

    public int getExit() {
        return exit;
    }

    public int getPopEnter() {
        return popEnter;
    }

    public int getPopExit() {
        return popExit;
    }

    public static class FragmentationBuilder {
        int enter;
        int exit;
        int popEnter;
        int popExit;

        /** Animation resources (R.anim.*) for start (enter, exit) and pop (popEnter, popExit); 0 means none. */
        public FragmentationBuilder animation(int enter, int exit, int popEnter, int popExit) {
            this.enter = enter;
            this.exit = exit;
            this.popEnter = popEnter;
            this.popExit = popExit;
            return this;
        }

        public Fragmentation install() {
            Fragmentation.INSTANCE = new Fragmentation(this);
            return Fragmentation.INSTANCE;
        }
    }
}
