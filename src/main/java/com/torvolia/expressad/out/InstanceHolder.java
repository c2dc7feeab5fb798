/*
 * Lazily creates one shared ExpressController on the first getInstance call and returns that same
 * object on every later call.
 */
package com.torvolia.expressad.out;

public class InstanceHolder {
    /**
     * volatile lets threads that skip the lock see the fully built controller.
     */
    private static volatile com.torvolia.expressad.core.ExpressController instance;

    /**
     * 构造函数私有化
     */
    private InstanceHolder() {
    }

    // 双重校验锁方式
    public static com.torvolia.expressad.core.ExpressController getInstance() {
        if (instance == null) {
            synchronized (InstanceHolder.class) {
                if (instance == null) {
                    instance = new com.torvolia.expressad.core.ExpressController();
                }
            }
        }

        return instance;
    }
}
