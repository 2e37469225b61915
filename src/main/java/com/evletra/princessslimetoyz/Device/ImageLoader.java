package com.evletra.princessslimetoyz.Device;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

/**
 * Thumbnails are cached by the video's name field, so two videos with the same name share one
 * file.
 */
public class ImageLoader {
    // Shows the cached thumbnail if present, otherwise downloads it first
    public static void load(Context _context, ImageView thumbnail, videoInfo _videoInfo
                ,TextView textView ,String tag){
        // Any exception leaves the image and the text unchanged.
        try {
            File cacheDirectory = _context.getCacheDir();
            File tmpFile = new File(cacheDirectory,_videoInfo.name);

            if(!tmpFile.exists()) {
                // When the file is missing, the download task also sets the image and the
                // title text.
                downloadFile downloadFile = new downloadFile(_context,_videoInfo,thumbnail,textView,tag);
                downloadFile.execute();
            } else {
                thumbnail.setImageURI(Uri.parse(cacheDirectory.getAbsolutePath() + "/" + _videoInfo.name));
                textView.setText(tag);
            }
        } catch (Exception e) {

        }
    }



}
