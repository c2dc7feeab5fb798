package com.torvolia.expressad.videocommon.module;

/** Stand-in (closed ad SDK): a reward video ad instance as the unit cache holds it. */
public class VideoModuleBase {
}
