package com.torvolia.expressad.video.signal.impl;

/** Stand-in (closed ad SDK): base of the JS bridges; the page's calls do nothing here. */
public class BaseJSBridge {
    public void click(int type, String data) { }
    public void handlerH5Exception(int code, String message) { }
    public void reactDeveloper(Object target, String data) { }
    public void reportUrls(Object target, String urls) { }
}
