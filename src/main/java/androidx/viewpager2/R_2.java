/*
 * Holds one styleable array containing only the platform orientation attribute, read at index 0.
 */
package androidx.viewpager2;

public final class R_2 {
    private R_2() {
    }

    public static final class styleable {
        public static final int[] a = {android.R.attr.orientation};

        private styleable() {
        }
    }
}
