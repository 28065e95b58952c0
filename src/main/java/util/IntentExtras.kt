package util

import android.content.Intent
import android.os.Parcelable

/**
 * Puts a parcelable value (a stream model, a program type...) into the intent under [key].
 */
fun Intent.putObjectExtra(key: String, value: Parcelable): Intent = putExtra(key, value)
