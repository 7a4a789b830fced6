/*
 * Wraps a saved PDF file with list position and selection flag.
 */
package com.valrivia.model

import java.io.File

class SavedPdfModel(var link: File? = null)
{
    var position = 0
    var isSelected = false
}
