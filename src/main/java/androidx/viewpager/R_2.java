/*
 * Lists the resource group classes for this package, each empty apart from a private constructor,
 * so the class carries no identifiers.
 */
package androidx.viewpager;

/**
 * With only private constructors, neither this class nor any nested group can be instantiated.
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
