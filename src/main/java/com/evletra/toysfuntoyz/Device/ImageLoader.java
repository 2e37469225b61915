/*
 * Shows a video's image from the app cache file named after the record's name field, or starts
 * downloadFile through execute when that file is absent. Any exception is caught and ignored,
 * which leaves the view unchanged.
 */
package com.evletra.toysfuntoyz.Device;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

public class ImageLoader {

    public static void load(Context _context, ImageView imageView, videoInfo _videoInfo, TextView textView, String tag) {
        try {
            File cacheDir = _context.getCacheDir();
            File f = new File(cacheDir, _videoInfo.name);
            if (!f.exists()) {
                downloadFile downloadFileX = new downloadFile(_context, _videoInfo, imageView, textView, tag);
                downloadFileX.execute();
            } else {
                String path = cacheDir.getAbsolutePath() + "/" + _videoInfo.name;
                imageView.setImageURI(Uri.parse(path));
                // The text is set here only for a cached file; on the download path, textView and
                // tag are passed to downloadFile instead.
                textView.setText(tag);
            }
        } catch (Exception ex) {
        }
    }
}
