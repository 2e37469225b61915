/*
 * Shows a video's image and label. If a cached file named by videoInfo.name exists, it is set on
 * the ImageView directly; otherwise a downloadFile task is started with the same views and tag.
 * Exceptions are swallowed and leave the views unchanged.
 */
package com.evletra.slimegeniedoh.Device;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

public class ImageLoader
{
    public static void load(Context _context,ImageView imageView,videoInfo _videoInfo,TextView textView,String tag)
    {
        try {
            File cacheDir = _context.getCacheDir();
            File file = new File(cacheDir, _videoInfo.name);
            // A name such as "../x" resolves outside the cache directory, so nothing is loaded or
            // downloaded for it.
            if (!isInsideDirectory(cacheDir, file)) {
                return;
            }
            if (!file.exists()) {
                downloadFile downloadFileX = new downloadFile(_context , _videoInfo , imageView , textView, tag);
                downloadFileX.execute();
            } else {
                String path = cacheDir.getAbsolutePath() + "/" + _videoInfo.name;
                imageView.setImageURI(Uri.parse(path));
                textView.setText(tag);
            }
        } catch (Exception e) {}
    }

    private static boolean isInsideDirectory(File dir, File file) throws java.io.IOException
    {
        String dirPath = dir.getCanonicalPath();
        // The trailing separator stops a sibling path such as "/cache2/a" from matching the prefix
        // "/cache".
        if (!dirPath.endsWith(File.separator)) {
            dirPath = dirPath + File.separator;
        }
        return file.getCanonicalPath().startsWith(dirPath);
    }
}
