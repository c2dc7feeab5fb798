package com.welsavel.ignite.authenticator.decorator;

/**
 * Stand-in for the closed "ignite" ad-network SDK's owner an authenticator decorator works for.
 */
public class ClickTarget {
}
