package com.welsavel.ignite.cl.aidl;

/**
 * Stand-in for the closed "ignite" ad-network SDK's service interface.
 */
public interface IIgniteServiceAPI {
}
