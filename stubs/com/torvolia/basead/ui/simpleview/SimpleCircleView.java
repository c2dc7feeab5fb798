package com.torvolia.basead.ui.simpleview;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the closed ad SDK's circle highlight behind the click guide.
 */
public class SimpleCircleView extends View {
    public SimpleCircleView(Context context) {
        super(context);
    }
}
