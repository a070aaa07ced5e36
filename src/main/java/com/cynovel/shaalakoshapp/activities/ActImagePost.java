/*
 * Reads the ObjPost from the "PostData" extra, makes the layout's toolbar the action bar with an
 * up arrow, and has Picasso load the post's image address into the image view.
 */
package com.cynovel.shaalakoshapp.activities;

import android.os.Bundle;
import android.widget.ImageView;

import com.cynovel.shaalakoshapp.R;
import com.cynovel.shaalakoshapp.common.BaseActivity;
import com.cynovel.shaalakoshapp.model.ObjPost;
import com.squareup.picasso.Picasso;

/**
 * An image post: its title in the toolbar and its image below.
 */
public class ActImagePost extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_post);
        ObjPost post = (ObjPost) getIntent().getSerializableExtra("PostData");

        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(post.getPostTitle());
        // Picasso loads off the main thread and sets the view when the image arrives; the
        // placeholder fills the view until then.
        Picasso.with(this)
                .load(post.getPostImgUrl())
                .placeholder(R.mipmap.loading_image_v3)
                .into((ImageView) findViewById(R.id.iv_post));
    }
}
