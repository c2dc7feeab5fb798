package com.torvolia.basead.ui.thirdparty.countdown;

/**
 * Stand-in for the closed ad SDK's count-down listener.
 */
public interface CountDownListener {
    void onCountDownFinish(int seconds);
}
