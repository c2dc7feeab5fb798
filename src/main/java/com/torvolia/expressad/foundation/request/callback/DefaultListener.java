package com.torvolia.expressad.foundation.request.callback;

import com.torvolia.expressad.foundation.request.ListenerAdapter;

/**
 * 默认响应监听类
 */
public final class DefaultListener extends ListenerAdapter {
}
