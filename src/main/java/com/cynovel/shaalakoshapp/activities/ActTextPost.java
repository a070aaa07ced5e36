/*
 * Shows one text post passed in through the launching intent, and forwards web-type or image-type
 * posts to their own screens. onCreate binds the views and hides the image and description. It
 * then fills the title, date, view count, author, image and up to two link buttons from the post,
 * and on Lollipop and later holds the shared-element enter transition until the header is laid
 * out. onStart runs a chain of scale animations that ends by sliding the image and description
 * into place. Refresh from the menu, or an OK result from an edit screen, fetches the post again
 * by id through a Volley POST and fills the views again from the parsed reply.
 */
package com.cynovel.shaalakoshapp.activities;

import android.animation.Animator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.NavUtils;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.ShareActionProvider;
import android.support.v7.widget.Toolbar;
import android.transition.Transition;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.OvershootInterpolator;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.cynovel.shaalakoshapp.Constants;
import com.cynovel.shaalakoshapp.CynoVelApplication;
import com.cynovel.shaalakoshapp.R;
import com.cynovel.shaalakoshapp.common.BaseActivity;
import com.cynovel.shaalakoshapp.common.Core;
import com.cynovel.shaalakoshapp.model.ObjPost;
import com.cynovel.shaalakoshapp.utils.GUIUtils;
import com.cynovel.shaalakoshapp.utils.TransitionUtils;
import com.cynovel.shaalakoshapp.view.AnimatorAdapter;
import com.cynovel.shaalakoshapp.view.TransitionAdapter;
import com.squareup.picasso.Picasso;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ActTextPost extends BaseActivity {

    /**
     * Request codes matched in onActivityResult; both edit codes lead to a refresh and pass an OK
     * result on to the caller.
     */
    private static final int EDIT_REQUEST_CODE      = 10;
    private static final int EDIT_PROF_REQUEST_CODE = 1;
    private static final int SHOW_PROFILE_REQUEST_CODE = 2;
    /**
     * Prefix of the shared-element transition name; the "post_position" extra is appended, so
     * position 3 gives "title3".
     */
    public static final String SHARED_ELEMENT_TITLE = "title";

    @BindView(R.id.progressBar2)
    ProgressBar progressBar;
    @BindView(R.id.toolbar) Toolbar mToolbar;
    private Handler handler;
    private Runnable runnable;
    @BindView(R.id.vUserProfileRoot) LinearLayout vUserProfileRoot;
    @BindView(R.id.ll_title) LinearLayout llTitle;
    @BindView(R.id.ll_stats) LinearLayout llStats;
    @BindView(R.id.title) TextView tvTitle;
    @BindView(R.id.tv_admin) TextView tvAdmin;
    @BindView(R.id.tv_views) TextView tvViews;
    @BindView(R.id.tv_date) TextView tvDate;
    @BindView(R.id.img_logo) ImageView ivProfilePhoto;
    @BindView(R.id.iv_post) ImageView ivPostImage;
    @BindView(R.id.tv_descr) TextView tvPostDescr;
    @BindView(R.id.ll_bottom_sheet) LinearLayout llBottomSheet;
    @BindView(R.id.ll_links) LinearLayout llLinks;
    @BindView(R.id.btn_act_post_link1) Button btnLink1;
    @BindView(R.id.btn_act_post_link2) Button btnLink2;

    /**
     * Post on display: set from the "PostData" extra, replaced by each successful refresh, and
     * read by the link listeners only when a button is clicked.
     */
    private ObjPost post;
    private String LINE_SEPARATOR = "\n";
    private int relatedPostPosition = 0;
    private boolean isImageSent;
    private Core core;
    private boolean mDisplayHomeAsUpEnabled;
    private boolean isFirstStarted = true,  isSaved;
    private ShareActionProvider miShareAction;
    /**
     * Reset to false in onCreate and set true once the shared-element enter transition starts.
     */
    private boolean isAnimationStarted;
    private int[] mViewLastLocation;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: views must be bound before initContentUI hides them and before setDetails
        // fills them.
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_text_post );
        ButterKnife.bind(this);
        core = new Core(this);

        loadAdBanner();
        initToolbar();
        initContentUI();
        // getExtras is read without a null check, so the launching intent must carry extras;
        // "PostData" and "image_sent" come from them.
        Bundle bundle = getIntent().getExtras();
        post = (ObjPost)bundle.getSerializable("PostData");
        isImageSent = bundle.getBoolean("image_sent");
        // With no post the views keep their layout defaults; setDetails may also start another
        // screen and finish this one.
        if( post != null ) setDetails(post);
        isAnimationStarted = false;
        initStartAnimation();
        // The interstitial ad shows only on a fresh start, not when the activity is recreated from
        // saved state.
        if (savedInstanceState == null) {
            showIntAd();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart(){
        super.onStart();
        // Runs on every start, so the reveal animations replay when the user comes back to this
        // screen.
        animateElementsByScale();
    }

    private void initStartAnimation() {
        // Window shared-element transitions exist only from API 21, so older devices get only the
        // scale animations started in onStart.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            configureEnterTransition();
        }
    }

    private void configureEnterAnimation() {
        animateElementsByScale();
    }

    /**
     * Animates elements by scale
     */
    private void animateElementsByScale() {
        // The photo scales in at once while the author line scales in vertically; when that ends
        // the stats row scales in, and its end calls animateContent, so the body appears last.
        GUIUtils.showViewByScale(ivProfilePhoto);
        GUIUtils.showViewByScaleY(tvAdmin, new AnimatorAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                GUIUtils.showViewByScale(llStats, new AnimatorAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        animateContent();

                    }
                });
            }
        });
    }

    private void animateContent() {
        // Both views start 500 px below their place and overshoot back to 0 over 300 ms, the image
        // after 100 ms and the description after 150 ms, so they arrive slightly staggered.
        int startOffset = 500;
        ivPostImage.setTranslationY(startOffset);
        tvPostDescr.setTranslationY(startOffset);
        // No post or an empty image URL leaves the image gone; the description is always shown and
        // animated.
        if(post != null && !post.getPostImgUrl().contentEquals("")){
            ivPostImage.setVisibility(View.VISIBLE);
            ivPostImage.animate().translationY(0)
                    .setInterpolator(new OvershootInterpolator(1f))
                    .setDuration(300)
                    .setStartDelay(100);
        } else {
            ivPostImage.setVisibility(View.GONE);
        }
        tvPostDescr.setVisibility(View.VISIBLE);
        tvPostDescr.animate().translationY(0)
                .setInterpolator(new OvershootInterpolator(1f))
                .setDuration(300)
                .setStartDelay(150)
                .start();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void configureEnterTransition() {
        getWindow().setSharedElementEnterTransition(TransitionUtils.makeSharedElementEnterTransitionWithImage(this));
        // The enter transition is held until the header root's first pre-draw, so the shared view
        // is laid out before it animates; the listener removes itself so this runs once.
        postponeEnterTransition();
        int position = getIntent().getIntExtra("post_position", 0);
        // The name must equal the one the calling screen gave its shared view, built from the
        // "post_position" extra, which defaults to 0.
        ivProfilePhoto.setTransitionName(SHARED_ELEMENT_TITLE + position);
        vUserProfileRoot.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                vUserProfileRoot.getViewTreeObserver().removeOnPreDrawListener(this);
                startPostponedEnterTransition();
                return true;
            }
        });

        getWindow().getSharedElementEnterTransition().addListener(new TransitionAdapter() {
            @Override
            public void onTransitionEnd(Transition transition) {
                super.onTransitionEnd(transition);
            }

            @Override
            public void onTransitionStart(Transition transition) {
                super.onTransitionStart(transition);
                isAnimationStarted = true;

            }

        });
    }

    private void initContentUI() {
        // INVISIBLE rather than GONE keeps both views in the layout, so animateContent can slide
        // them in from an offset.
        tvPostDescr.setVisibility(View.INVISIBLE);
        ivPostImage.setVisibility(View.INVISIBLE);
    }

    private void initToolbar() {
        // Installs the toolbar as the action bar with an up arrow, which onOptionsItemSelected
        // handles as android.R.id.home.
        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) ab.setDisplayHomeAsUpEnabled(true);
    }

    private void setDetails(ObjPost post) {

        if(post.getPostType().contains("W") || post.getPostType().contains("I")){
            Intent i;
            if(post.getPostType().contains("W")) i = new Intent(this, ActWebPost.class);
            else i = new Intent(this, ActImagePost.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("PostData", post);
            i.putExtras(bundle);
            startActivity(i);
            finish();
        }

        // The text fields read this.post while type and links come from the parameter; both
        // callers pass the field itself, so they are the same object.
        tvTitle.setText(this.post.getPostTitle());
        tvDate.setText(this.post.getPostAddDate());
        tvViews.setText(Core.getFormattedNumber(post.getHits()));
        tvAdmin.setText("By: " + this.post.getPostAdmin());

        // An empty image URL hides the image; otherwise Picasso shows a placeholder until the
        // download completes.
        if(!this.post.getPostImgUrl().contentEquals("")) Picasso.with(this)
                .load(this.post.getPostImgUrl())
                .placeholder(R.mipmap.loading_image_v3)
                .into(ivPostImage);
        else ivPostImage.setVisibility(View.GONE);
        tvPostDescr.setText(this.post.getPostDescr());

        // An empty label falls back to "Goto Link".
        String link1Label = post.getPostLinkLabel1().contentEquals("")? "Goto Link" : post.getPostLinkLabel1();
        String link2Label = post.getPostLinkLabel2().contentEquals("")? "Goto Link" : post.getPostLinkLabel2();
        btnLink1.setText(link1Label);
        btnLink2.setText(link2Label);
        btnLink1.setOnClickListener(onClicked_link1);
        btnLink2.setOnClickListener(onClicked_link2);

        String postType = post.getPostType();
        // "2" shows the second button and "0" hides the first, so type "20" shows only the second,
        // "2" shows both, and a type with neither digit shows only the first.
        if (postType.contains("2")) btnLink2.setVisibility(View.VISIBLE);
        else btnLink2.setVisibility(View.GONE);
        if (postType.contains("0")) btnLink1.setVisibility(View.GONE);
        else btnLink1.setVisibility(View.VISIBLE);
    }



    /**
     * Links containing play.google.com or youtu open through a system app chooser, any other
     * non-empty link opens in the in-app web screen, and an empty link shows an error toast.
     */
    private View.OnClickListener onClicked_link1 = new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            String link = post.getPostLink1();
            if(link.contains("play.google.com") || link.contains("youtu"))
                startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), "Choose App"));
            else if(!link.isEmpty()) showWeb(link);
            else Toasty.error(getApplicationContext(), getString(R.string.invalid_link), Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Same routing as the first button, applied to the current post's second link.
     */
    private View.OnClickListener onClicked_link2 = new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            String link = post.getPostLink2();
            if(link.contains("play.google.com") || link.contains("youtu"))
                startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), "Choose App"));
            else if(!link.isEmpty()) showWeb(link);
            else Toasty.error(getApplicationContext(), getString(R.string.invalid_link), Toast.LENGTH_LONG).show();
        }
    };

    private void showWeb(String link) {
        // Hands the link to ActWeb under the "URL" extra key.
        Intent i = new Intent(this, ActWeb.class);
        Bundle bundle = new Bundle();
        bundle.putString("URL", link);
        i.putExtras(bundle);
        startActivity(i);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result from either edit request fetches the post again and sets this screen's own
        // result to OK, so the screen that opened this one also sees the change; other codes and
        // cancels are ignored.
        switch(requestCode) {
            case EDIT_PROF_REQUEST_CODE: {
                if (resultCode == Activity.RESULT_OK) {
                    refreshPost();
                    setResult(Activity.RESULT_OK);
                }
            } break;
            case EDIT_REQUEST_CODE: {
                if(resultCode == Activity.RESULT_OK) {
                    refreshPost();
                    setResult(Activity.RESULT_OK);
                }
            } break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu( Menu menu ) {
        MenuInflater inflater =  getMenuInflater();
        inflater.inflate( R.menu.menu_post, menu );
        return super.onCreateOptionsMenu( menu );
    }

    private void refreshPost() {
        // Does nothing when no post was loaded, since the request needs its id.
        if (post != null) fetchPostsData(post.getId());
    }

    public void fetchPostsData(int id) {
        // The spinner shown here is hidden on both success and error; a successful reply goes to
        // setInterface, which fills the views again.
        progressBar.setVisibility(View.VISIBLE);
        JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, Constants.URL_GET_POST_BY_ID, getParamMap(id),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("", response.toString());
                        progressBar.setVisibility(View.GONE);
                        setInterface(response);

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("", "Error: " + error.getMessage());
                progressBar.setVisibility(View.GONE);
                Toasty.error(getApplicationContext(), "Error on fetching data from server: " + error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
        // The tag labels this request in the app-wide request queue.
        CynoVelApplication.getInstance().addToRequestQueue(req, "json_obj_req");
    }

    private void setInterface(JSONObject jsonObject) {
        try {
            // Expects a "Post" array in the reply and uses its first element; a missing key or
            // empty array throws JSONException, which only shows a toast and leaves the old post
            // on screen.
            JSONObject postJson = jsonObject.getJSONArray("Post").getJSONObject(0);
            post = core.getObjPostFromJSON(postJson);
            setDetails(post);
        } catch (JSONException e) {
            Toasty.error(getApplicationContext(), "Error : " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public JSONObject getParamMap(int id) {
        // The id is sent as a string, so id 42 becomes {"PostId":"42"} in the request body.
        Map<String, String> params = new HashMap<>();
        params.put("PostId", Integer.toString(id));
        return new JSONObject(params);
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item ) {
        int id = item.getItemId();
        // Refresh fetches again, exit closes only this screen, and the up arrow goes to the parent
        // activity declared for this one.
        switch(id) {
            case R.id.action_refresh: { refreshPost(); return true; }
            case R.id.action_exit: { finish(); return true; }
            case android.R.id.home: { NavUtils.navigateUpFromSameTask( this ); return true; }
            default: { return super.onOptionsItemSelected( item ); }
        }
    }

    private void sendPushNotification() {
        // Form-posts the current post id as "PostID" and shows the server's reply text, or the
        // error message, in an alert through Core.
        StringRequest strReq = new StringRequest(Request.Method.POST, "http://api.example/EduLinksAPI_v4/SendPushNotification.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("", response);
                        core.showAlert(ActTextPost.this, response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("", "Error: " + error.getMessage());
                core.showAlert(ActTextPost.this, error.getMessage());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("PostID", Integer.toString(post.getId()));
                return params;
            }
        };
        CynoVelApplication.getInstance().addToRequestQueue(strReq, "string_req");
    }

    private void showAlert(String msg, final boolean doFinish){
        // Renders msg as HTML in a WebView inside a dialog; with doFinish true, Close also sets
        // RESULT_OK and finishes the activity.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("Response from Servers");
        WebView wv = new WebView(this);
        wv.loadDataWithBaseURL(null, msg, "text/html", "UTF-8", null);
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                // Returning true: the tapped link has been loaded in this WebView above.
                return true;
            }
        });
        alertDialogBuilder.setView(wv);
        alertDialogBuilder.setNegativeButton("Close", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                if(doFinish){
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
        alertDialogBuilder.show();
    }
}
