/*
 * Holds integer resource identifiers for RecyclerView attributes, dimensions and one view id,
 * grouped into nested constant-only classes. It also holds a styleable array whose index constants
 * give each attribute's position inside that array. Code that reads styled attributes would obtain
 * values with the array and then look each one up by these indexes, so the array order and the
 * index values must change together.
 */
package androidx.recyclerview;

/**
 * Only private constructors exist here and in every nested group, so nothing can be instantiated
 * and all values are read through static fields.
 */
public final class R_2 {
    private R_2() {
    }

    public static final class attr {

        public static int fastScrollEnabled = 2130969068;

        public static int fastScrollHorizontalThumbDrawable = 2130969069;

        public static int fastScrollHorizontalTrackDrawable = 2130969070;

        public static int fastScrollVerticalThumbDrawable = 2130969071;

        public static int fastScrollVerticalTrackDrawable = 2130969072;

        public static int layoutManager = 2130969221;

        public static int recyclerViewStyle = 2130969536;

        public static int reverseLayout = 2130969542;

        public static int spanCount = 2130969600;

        public static int stackFromEnd = 2130969662;

        private attr() {
        }
    }

    public static final class dimen {

        public static int fastscroll_default_thickness = 2131165367;

        public static int fastscroll_margin = 2131165368;

        public static int fastscroll_minimum_range = 2131165369;

        public static int item_touch_helper_max_drag_scroll_per_frame = 2131165437;

        public static int item_touch_helper_swipe_escape_max_velocity = 2131165438;

        public static int item_touch_helper_swipe_escape_velocity = 2131165439;

        private dimen() {
        }
    }

    public static final class id {

        public static int item_touch_helper_previous_elevation = 2131362461;

        private id() {
        }
    }

    public static final class styleable {
        /**
         * Order matters: the first three entries are platform attributes and the rest repeat attr
         * values, e.g. entry 3 equals attr.fastScrollEnabled and entry 8 equals
         * attr.layoutManager.
         */
        public static int[] RecyclerView = {android.R.attr.orientation, android.R.attr.clipToPadding, android.R.attr.descendantFocusability, 2130969068, 2130969069, 2130969070, 2130969071, 2130969072, 2130969221, 2130969542, 2130969600, 2130969662};
        /**
         * Each index below is a position in the RecyclerView array, e.g. clipToPadding is 1
         * because android.R.attr.clipToPadding sits second, and spanCount is 10 because
         * attr.spanCount's value sits at entry 10.
         */
        public static int RecyclerView_android_clipToPadding = 1;
        public static int RecyclerView_android_descendantFocusability = 2;
        public static int RecyclerView_android_orientation = 0;
        public static int RecyclerView_fastScrollEnabled = 3;
        public static int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
        public static int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
        public static int RecyclerView_fastScrollVerticalThumbDrawable = 6;
        public static int RecyclerView_fastScrollVerticalTrackDrawable = 7;
        public static int RecyclerView_layoutManager = 8;
        public static int RecyclerView_reverseLayout = 9;
        public static int RecyclerView_spanCount = 10;
        public static int RecyclerView_stackFromEnd = 11;

        private styleable() {
        }
    }
}
