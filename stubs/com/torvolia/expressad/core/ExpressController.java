package com.torvolia.expressad.core;

/** Stand-in (closed ad SDK): the express SDK's controller object; the closed SDK's control logic is not rebuilt. */
public class ExpressController {
}
