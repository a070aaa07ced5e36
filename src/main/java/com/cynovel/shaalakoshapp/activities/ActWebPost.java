package com.cynovel.shaalakoshapp.activities;

import android.os.Bundle;

import com.cynovel.shaalakoshapp.model.ObjPost;

/**
 * A web post: the in-app browser, titled with the post and loading its link.
 */
public class ActWebPost extends ActWeb {

    private ObjPost post;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        post = (ObjPost) getIntent().getSerializableExtra("PostData");
        super.onCreate(savedInstanceState);
        setTitle(post.getPostTitle());
    }

    @Override
    protected String getUrl() {
        return post.getPostLink1();
    }
}
