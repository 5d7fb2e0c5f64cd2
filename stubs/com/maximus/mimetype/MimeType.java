// Stand-in for the B4A library class com.maximus.mimetype.MimeType, written for this project.
package com.maximus.mimetype;

import android.webkit.MimeTypeMap;

/** MIME types by file extension. */
public class MimeType {
    /** The MIME type of the extension (with or without a leading dot), or null when unknown. */
    public String getMimeTypeFromExt(String ext) {
        String e = ext.startsWith(".") ? ext.substring(1) : ext;
        e = e.toLowerCase(java.util.Locale.US);
        String t = MimeTypeMap.getSingleton().getMimeTypeFromExtension(e);
        if (t == null)
            t = java.net.URLConnection.getFileNameMap().getContentTypeFor("x." + e);
        return t;
    }
}
