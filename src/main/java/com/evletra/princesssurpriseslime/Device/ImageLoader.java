/*
 * Shows a video's image and tag in the given views. It reads a cached file named after the video's
 * name from the app cache directory, or starts a downloadFile task when that file is absent.
 */
package com.evletra.princesssurpriseslime.Device;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

public class ImageLoader {
    public static void load(Context _context, ImageView imageView, videoInfo _videoInfo, TextView textView, String tag){
        try {

            File cacheDir = _context.getCacheDir();

            File file = new File(cacheDir, _videoInfo.name);
            // Names whose canonical path leaves the cache directory, such as ones containing
            // "../", end the call, so only files inside that directory are looked up.
            if (!file.getCanonicalPath().startsWith(cacheDir.getCanonicalPath() + File.separator)) {
                return;
            }
            // Any exception, including one from getCanonicalPath, is caught and ends the call
            // silently.
            if (!file.exists()) {
                downloadFile _downloadFile = new downloadFile(_context, _videoInfo, imageView,textView,tag);
                _downloadFile.execute();
            } else {
                String path = cacheDir.getAbsolutePath() + "/" + _videoInfo.name;
                imageView.setImageURI(Uri.parse(path));
                textView.setText(tag);
            }
        }catch(Exception e){

        }
    }
}
