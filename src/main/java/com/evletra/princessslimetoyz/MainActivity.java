/*
 * Everything happens in onCreate, in a fixed order: the database step runs first, and ads start
 * only when a network is up. The videos are then copied once into an array that backs the adapter.
 * The click listener reads the same array, so a row and its tap refer to the same video.
 */
package com.evletra.princessslimetoyz;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evletra.princessslimetoyz.Advertisement.Admob;
import com.evletra.princessslimetoyz.Device.DataBaseSystem;
import com.evletra.princessslimetoyz.Device.GeneralVariable;
import com.evletra.princessslimetoyz.Device.HardWare;
import com.evletra.princessslimetoyz.Device.ImageLoader;
import com.evletra.princessslimetoyz.Device.videoInfo;

/**
 * The start: syncs the database, starts the ads when online and lists the videos newest first,
 * as stored when it opens, each with its thumbnail; a tap records the position, counts for the ad and opens the video.
 */
public class MainActivity extends AppCompatActivity {
    public ListView videoListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // This runs before videoCount and video are read below, so the list shows the database as
        // this call leaves it.
        DataBaseSystem.setAppInfoToDataBase(this);
        if (HardWare.isDeviceConnectedToInternet(this))
            Admob.init(this);
        // The array is filled once here, so videos added to the database later appear only when
        // onCreate runs again. It is final so that the adapter and the listener can capture it.
        final videoInfo[] videos = new videoInfo[DataBaseSystem.videoCount(this)];
        for (int i = 0; i < videos.length; i++)
            videos[i] = DataBaseSystem.video(this, i);
        videoListView = findViewById(R.id.mainVideoListView);
        videoListView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return videos.length;
            }

            @Override
            public Object getItem(int position) {
                return videos[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // ListView hands back a scrolled-off row for reuse, so a row is inflated only when
                // none is offered.
                if (convertView == null)
                    convertView = getLayoutInflater().inflate(R.layout.video_row, parent, false);
                videoInfo video = videos[position];
                ImageView image = convertView.findViewById(R.id.videoRowImageView);
                TextView text = convertView.findViewById(R.id.videoRowTextView);
                // The placeholder is set first because a reused row still shows the previous
                // video's picture until ImageLoader replaces it.
                image.setImageResource(R.drawable.thumbnail_placeholder);
                text.setText(video.tag);
                ImageLoader.load(MainActivity.this, image, video, text, video.tag);
                return convertView;
            }
        });
        videoListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is stored before Admob.Show runs, so anything reading
                // GeneralVariable.videoPosition from then on sees this tap.
                GeneralVariable.videoPosition = position;
                Admob.Show();
                // The video's name becomes the v query value: a name of abc123 gives v=abc123, and
                // the link opens in whatever app handles it.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + videos[position].name));
                startActivity(intent);
            }
        });
    }
}
