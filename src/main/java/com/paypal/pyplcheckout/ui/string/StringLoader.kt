package com.paypal.pyplcheckout.ui.string

import android.content.Context
import javax.inject.Inject

/** Loads strings from the app's resources. */
internal class StringLoader @Inject constructor(
    private val context: Context
) {

    fun getString(resId: Int): String = context.getString(resId)
}
