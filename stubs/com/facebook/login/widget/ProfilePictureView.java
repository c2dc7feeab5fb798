/* Stand-in for the Facebook login SDK's profile picture view: sign-in is not rebuilt, so a downloaded picture is not shown. */
package com.facebook.login.widget;

import com.facebook.internal.ImageResponse;

public class ProfilePictureView {
    public static void a(ProfilePictureView view, ImageResponse response) {
    }
}
