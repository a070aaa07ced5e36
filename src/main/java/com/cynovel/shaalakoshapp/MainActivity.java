/*
 * Fetches the home feed with one Volley GET, turns each entry of its "Post" array into an ObjPost
 * through Core, and shows the titles in a plain list. The posts list and the adapter are filled
 * side by side in the same order, so a tapped row's position picks the matching ObjPost. That post
 * is sent whole, with its position, to the text post screen. Only on a fresh creation, not a
 * recreation from saved state, does it also ask Core for the rate prompt and the shortcut.
 */
package com.cynovel.shaalakoshapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.cynovel.shaalakoshapp.activities.ActTextPost;
import com.cynovel.shaalakoshapp.common.BaseActivity;
import com.cynovel.shaalakoshapp.common.Core;
import com.cynovel.shaalakoshapp.model.ObjPost;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The home screen: lists the titles of the posts that the API's home call returns.
 */
public class MainActivity extends BaseActivity {

    /**
     * Kept parallel to the adapter: entry i here backs row i, so the two must always be cleared
     * and added together.
     */
    private final List<ObjPost> posts = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private Core core;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        core = new Core(this);

        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ListView list = findViewById(R.id.list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(MainActivity.this, ActTextPost.class);
                // Correct only while posts and the adapter hold the same order; ObjPost is
                // Serializable, which lets it go into the extra.
                i.putExtra("PostData", posts.get(position));
                i.putExtra("post_position", position);
                startActivity(i);
            }
        });

        // Once per launch, not again when the screen is recreated.
        if (savedInstanceState == null) {
            core.showAppRater();
            core.createShortcut();
        }
        // Runs on every creation, recreations included, so each one fetches the feed again.
        fetchHomeData();
    }

    private void fetchHomeData() {
        JsonObjectRequest req = new JsonObjectRequest(Request.Method.GET, Constants.URL_GET_HOMEDATA, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // A response without a "Post" array throws here, before anything is
                            // cleared, so the rows already shown stay and the catch shows the
                            // error toast.
                            JSONArray array = response.getJSONArray("Post");
                            // Cleared only once the array has been found, so a second fetch
                            // replaces the rows rather than appending to them.
                            posts.clear();
                            adapter.clear();
                            for (int i = 0; i < array.length(); i++) {
                                // If a later entry throws, the rows added before it stay in the
                                // list.
                                ObjPost post = core.getObjPostFromJSON(array.getJSONObject(i));
                                posts.add(post);
                                adapter.add(post.getPostTitle());
                            }
                        } catch (JSONException e) {
                            Toasty.error(getApplicationContext(), "Error : " + e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toasty.error(getApplicationContext(), "Error on fetching data from server: " + error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
        // Queued on the application's single, lazily built RequestQueue; Volley runs the listeners
        // on the main thread, where touching the adapter is allowed.
        CynoVelApplication.getInstance().addToRequestQueue(req, "json_obj_req");
    }
}
