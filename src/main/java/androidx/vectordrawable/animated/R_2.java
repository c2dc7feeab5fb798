/*
 * Mirrors the resource group layout of the other packages but leaves every nested class without
 * fields, so no resource identifiers are exposed.
 */
package androidx.vectordrawable.animated;

/**
 * Private constructors throughout make the outer class and all ten groups uninstantiable.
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
