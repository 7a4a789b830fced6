package com.valrivia.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore

class RealPathUtil private constructor()
{
    companion object
    {
        private val instance = RealPathUtil()

        fun getInstance() = instance
    }

    /** The file path behind a file Uri, or behind a content Uri that has one; else null. */
    fun getRealFilePath(context: Context, uri: Uri): String?
    {
        if (uri.scheme == ContentResolver.SCHEME_FILE) return uri.path
        if (uri.scheme != ContentResolver.SCHEME_CONTENT) return null
        context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) return cursor.getString(0)
        }
        return null
    }
}
