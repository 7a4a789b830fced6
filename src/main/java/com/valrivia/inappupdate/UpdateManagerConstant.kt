/*
 * Holds two fixed update-mode values and a single request code.
 */
package com.valrivia.inappupdate

object UpdateManagerConstant {

    const val IMMEDIATE = 1

    const val FLEXIBLE = 0

    const val REQUEST_CODE = 781

}
