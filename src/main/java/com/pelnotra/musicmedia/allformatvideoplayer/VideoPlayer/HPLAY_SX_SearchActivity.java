/*
 * Filters the shared playback state's shuffled playlist by title as the user types in a search
 * view, and shows the matches in a RecyclerView through a VideoAdapter. Each query change runs two
 * passes: a case-insensitive prefix pass, then a case-sensitive substring pass that skips items
 * whose path is already covered. The combined list then goes to the adapter. The toolbar's home
 * button closes the screen.
 */
package com.pelnotra.musicmedia.allformatvideoplayer.VideoPlayer;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnotra.musicmedia.allformatvideoplayer.R;
import com.pelnotra.musicmedia.allformatvideoplayer.VideoPlayer.customizeUI.HPLAY_SX_WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Pattern;

import app.player.ui.BasePlayerActivity;
import app.player.ui.PlaybackState;

import app.videolist.VideoAdapter;

import model.VideoItem;

public class HPLAY_SX_SearchActivity extends BasePlayerActivity implements SearchView.OnQueryTextListener, View.OnTouchListener {
    public RecyclerView searchResultsList;
    public VideoAdapter adapter;
    /**
     * Replaced by a new list on each non-blank query and cleared in place on a blank one. The
     * adapter is given this list after each completed search.
     */
    public ArrayList<VideoItem> searchResults = new ArrayList<>();
    public Toolbar toolbar;
    public InputMethodManager inputMethodManager;
    /**
     * Remembers the last handled text, so a repeat call with the same string, such as a submit
     * after typing, does no work.
     */
    public String lastQuery;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.hplay_sx_activity_search);
        getWindow().setFlags(1024, 1024);
        // "input_method" is the value of Context.INPUT_METHOD_SERVICE.
        this.inputMethodManager = (InputMethodManager) getSystemService("input_method");
        this.toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(this.toolbar);
        ((SearchView) findViewById(R.id.searchView)).setOnQueryTextListener(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        this.searchResultsList = findViewById(R.id.recyclerView);
        this.searchResultsList.setLayoutManager(new HPLAY_SX_WrapContentLinearLayoutManager(this, 1, false));
        this.adapter = new VideoAdapter(this);
        this.searchResultsList.setAdapter(this.adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onQueryTextSubmit(String str) {
        // Submitting runs the same filter; if the text equals lastQuery, nothing changes.
        onQueryTextChange(str);
        return true;
    }

    @Override
    public boolean onQueryTextChange(String str) {
        if (str.equals(this.lastQuery)) {
            return true;
        }
        this.lastQuery = str;
        // Whitespace-only text counts as empty: the results are cleared and the adapter shows an
        // empty list.
        if (str.trim().equals("")) {
            this.searchResults.clear();
            this.adapter.setVideos(this.searchResults);
        } else {
            String str2 = this.lastQuery;
            // case-insensitive "starts with" match on the literal query text
            String replace = "(?i)(bea).*".replace("bea", Pattern.quote(str2));
            this.searchResults = new ArrayList<>();
            ArrayList<VideoItem> arrayList = PlaybackState.INSTANCE.shuffledPlaylist;
            if (arrayList == null || arrayList.size() == 0) {
                return true;
            }
            // With query "cat", the title "Cats 2" passes because matches needs the whole title
            // and .* accepts the rest, and (?i) lets "CAT clip" pass too. Pattern.quote makes a
            // query like "a.b" match only those three characters.
            Iterator<VideoItem> it = PlaybackState.INSTANCE.shuffledPlaylist.iterator();
            while (it.hasNext()) {
                VideoItem next = it.next();
                if (next.title.matches(replace)) {
                    this.searchResults.add(next);
                }
            }
            // The second pass is case-sensitive: with query "cat", "my cat" is added here, but "My
            // Cat" is found by neither pass.
            Iterator<VideoItem> it2 = PlaybackState.INSTANCE.shuffledPlaylist.iterator();
            while (it2.hasNext()) {
                VideoItem next2 = it2.next();
                if (next2.title.contains(str2)) {
                    String str3 = next2.path;
                    boolean z = false;
                    ArrayList<VideoItem> arrayList2 = this.searchResults;
                    if (arrayList2 != null && arrayList2.size() != 0) {
                        // An item is skipped when the path of any item already collected contains
                        // its path. This also keeps a title found by both passes from appearing
                        // twice.
                        Iterator<VideoItem> it3 = this.searchResults.iterator();
                        while (true) {
                            if (it3.hasNext()) {
                                if (it3.next().path.contains(str3)) {
                                    z = true;
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                    }
                    if (!z) {
                        this.searchResults.add(next2);
                    }
                }
            }
            this.adapter.setVideos(this.searchResults);
        }
        return true;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // 16908332 is android.R.id.home, the toolbar up arrow enabled in onCreate, and it closes
        // the search screen.
        if (menuItem.getItemId() != 16908332) {
            return super.onOptionsItemSelected(menuItem);
        }
        finish();
        return true;
    }
}
