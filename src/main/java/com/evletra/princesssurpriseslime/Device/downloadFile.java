package com.evletra.princesssurpriseslime.Device;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Downloads a video's thumbnail into the cache file that ImageLoader looks for, then shows it and
 * sets the text. The download goes to a ".part" file first, so a failed one leaves no cache file
 * and changes nothing on screen.
 */
public class downloadFile extends AsyncTask<Void, Void, Boolean> {
    private Context _context;
    private videoInfo _videoInfo;
    private ImageView imageView;
    private TextView textView;
    private String tag;

    public downloadFile(Context _context, videoInfo _videoInfo, ImageView imageView, TextView textView, String tag) {
        this._context = _context;
        this._videoInfo = _videoInfo;
        this.imageView = imageView;
        this.textView = textView;
        this.tag = tag;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        // Written next to the final name, so ImageLoader never finds a half-written thumbnail.
        File part = new File(_context.getCacheDir(), _videoInfo.name + ".part");
        try (InputStream in = new URL(_videoInfo.path).openStream(); OutputStream out = new FileOutputStream(part)) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; )
                out.write(buffer, 0, n);
        } catch (Exception e) {
            // Any failure, including a bad URL, removes the partial file. A leftover one would be
            // overwritten next time anyway.
            part.delete();
            return false;
        }
        // False when the rename fails, so the row is left as it was.
        return part.renameTo(new File(_context.getCacheDir(), _videoInfo.name));
    }

    @Override
    protected void onPostExecute(Boolean downloaded) {
        // Runs on the main thread, so the views can be changed here.
        if (downloaded) {
            imageView.setImageURI(Uri.parse(_context.getCacheDir().getAbsolutePath() + "/" + _videoInfo.name));
            textView.setText(tag);
        }
    }
}
