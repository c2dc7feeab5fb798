package com.torvolia.expressad.videocommon.campaign;

/** Stand-in (closed ad SDK): the campaign the JS layer shows. */
public class Campaign {
}
