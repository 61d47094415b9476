/*
 * Resolves a picked image's Uri to a filesystem path for ScanManager.scanningImage. A file Uri
 * gives its path directly. A media-document Uri is mapped to its MediaStore image row, and any
 * other content Uri is queried for its DATA column. Any Uri it cannot resolve yields null.
 */
package com.talbedor.app.zxing.decode;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * Turns a picked picture's address into a file path.
 */
public class Utils {

    /** The file path of a file: or content: address (including media documents), or null. */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // Checked first because a file Uri needs no resolver query.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if (DocumentsContract.isDocumentUri(context, uri)
                && "com.android.providers.media.documents".equals(uri.getAuthority())) {
            // A media document id looks like "image:42".
            String[] split = DocumentsContract.getDocumentId(uri).split(":");
            // Only image documents are resolved; other media types, or ids without exactly one
            // colon, return null.
            if (split.length == 2 && "image".equals(split[0])) {
                // For example, the id "image:42" becomes the external images Uri with 42 appended,
                // which is then queried like any other content Uri.
                Uri imageUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        Long.parseLong(split[1]));
                return queryData(context, imageUri);
            }
            return null;
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            return queryData(context, uri);
        }
        return null;
    }

    private static String queryData(Context context, Uri uri) {
        Cursor cursor = null;
        try {
            // Asks only for the DATA column, which holds the file path.
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA},
                    null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        } catch (RuntimeException e) {
            return null;
        } finally {
            // The cursor is closed on every path, including the early return of the path.
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
