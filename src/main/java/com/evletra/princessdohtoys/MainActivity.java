/*
 * Presents the stored videos as a list of their tags, loaded once from the database in onCreate.
 * Tapping a row records its position in GeneralVariable, calls Admob.Show and opens the video's
 * YouTube watch URL via an intent.
 */
package com.evletra.princessdohtoys;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.evletra.princessdohtoys.Advertisement.Admob;
import com.evletra.princessdohtoys.Device.DataBaseSystem;
import com.evletra.princessdohtoys.Device.GeneralVariable;
import com.evletra.princessdohtoys.Device.videoInfo;

/**
 * The video list, newest first, as stored when it opens; a tap records the position, counts for the ad and opens the
 * video.
 */
public class MainActivity extends AppCompatActivity {
    public ListView videoListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The count is taken once here, so videos stored after the screen opens show up only when
        // it is created again.
        final videoInfo[] videos = new videoInfo[DataBaseSystem.videoCount(this)];
        String[] tags = new String[videos.length];
        for (int i = 0; i < videos.length; i++) {
            // Videos and tags share the index from 0 to count-1, so each adapter position is also
            // the right index into videos.
            videos[i] = DataBaseSystem.video(this, i);
            tags[i] = videos[i].tag;
        }
        videoListView = findViewById(R.id.mainVideoListView);
        videoListView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, tags));
        videoListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position is put in a shared static before the ad call and the intent,
                // where other code can read it.
                GeneralVariable.videoPosition = position;
                Admob.Show();
                // The name is appended as the v parameter; tapping row 3 opens the watch URL built
                // from videos[3].name.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + videos[position].name));
                startActivity(intent);
            }
        });
    }
}
