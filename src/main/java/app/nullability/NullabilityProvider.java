package app.nullability;

import y7.c_2;
import z5.m0_2;

public interface NullabilityProvider<T> {
    /**
     * HOLDER.getDefaultProvider() always returns the same shared provider.
     */
    Holder HOLDER = Holder.INSTANCE;

    T getStateFor(c_2 fqName);

    public final static class Holder {
        private static final NullabilityProvider DEFAULT_PROVIDER;
        public final NullabilityProvider getDefaultProvider() {
            return DEFAULT_PROVIDER;
        }

        static {
            // Runs in the static initializer before INSTANCE is assigned, so INSTANCE never sees a
            // null provider.
            DEFAULT_PROVIDER  = new StaticNullabilityProvider(m0_2.h());
        }

        private Holder() {
        }
        public static final Holder INSTANCE = new Holder();
    }
}
