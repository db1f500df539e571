package destiny.hdvideoplayer;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/** Resolves the URI of an opened video to its file path. */
public class FilePathUtils {

	/**
	 * A file:// URI gives its path; a content:// URI gives the _data column of its row, read
	 * through the ContentResolver, or null when it has no such row.
	 */
	public static String getPathFromUri(Context context, Uri uri) {
		// Any scheme but content, null included, returns the path as is.
		if (!"content".equals(uri.getScheme())) {
			return uri.getPath();
		}
		Cursor cursor = context.getContentResolver().query(uri,
				new String[] { MediaStore.Video.Media.DATA }, null, null, null);
		try {
			// An empty cursor, as for an id with no row, gives null.
			return cursor.moveToFirst() ? cursor.getString(0) : null;
		} finally {
			cursor.close();
		}
	}
}
