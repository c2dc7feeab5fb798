/*
 * Declares the usual resource group classes for this package, but none has any field, so the class
 * offers only empty namespaces and no identifiers.
 */
package androidx.slidingpanelayout;

/**
 * The private constructor here and the ones in every nested class keep all of them from being
 * instantiated.
 */
public final class R_2 {
    private R_2() {
    }

    public static final class attr {
        private attr() {
        }
    }

    public static final class color {
        private color() {
        }
    }

    public static final class dimen {
        private dimen() {
        }
    }

    public static final class drawable {
        private drawable() {
        }
    }

    public static final class id {
        private id() {
        }
    }

    public static final class integer {
        private integer() {
        }
    }

    public static final class layout {
        private layout() {
        }
    }

    public static final class string {
        private string() {
        }
    }

    public static final class style {
        private style() {
        }
    }

    public static final class styleable {
        private styleable() {
        }
    }
}
