/*
 * Interface for handling activity results: onActivityResult takes a request code, result code and
 * Intent, and returns a Boolean.
 */
package com.facebook

import android.content.Intent

interface CallbackManager {
  data class ActivityResultParameters(
      val requestCode: Int,
      val resultCode: Int,
      val data: Intent?
  )

  fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

  companion object Factory
}
