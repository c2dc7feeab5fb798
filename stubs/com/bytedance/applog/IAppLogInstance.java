/* Stand-in for the closed analytics SDK's instance interface (com.bytedance.applog): the device id getter. */
package com.bytedance.applog;

public interface IAppLogInstance {
    String getDid();
}
