package com.torvolia.basead.handler;

/**
 * Stand-in for the closed ad SDK's click target of an image view: the info text handed to the click
 * handler.
 */
public class ImageViewTarget {
    public String info;
}
