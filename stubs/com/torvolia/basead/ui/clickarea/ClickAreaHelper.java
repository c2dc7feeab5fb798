package com.torvolia.basead.ui.clickarea;

/**
 * Stand-in for the closed ad SDK's click area helper of the overlay buttons.
 */
public class ClickAreaHelper {
    /** Told the size of the button a component laid out. */
    public interface SizeObserver {
    }
}
