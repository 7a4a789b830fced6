package com.valrivia.model

class MergePdfModel
{
    /** Path of the PDF file. */
    var link: String? = null
    var isChecked = false
}
