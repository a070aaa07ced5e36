/*
 * Helper around one Context for app-wide UI chores: grouping numbers the Indian way, a
 * rate-the-app prompt, turning a post JSON object into an ObjPost, an HTML alert shown in a
 * WebView dialog, and a one-time home screen shortcut. State lives in PrefUtils preferences: the
 * rater's don't-show flag, a launch count, the first launch time and a first-open flag.
 * showAppRater must run once per launch for its count to mean launches.
 */
package com.cynovel.shaalakoshapp.common;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.support.v7.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.Toast;

import com.cynovel.shaalakoshapp.MainActivity;
import com.cynovel.shaalakoshapp.PrefUtils;
import com.cynovel.shaalakoshapp.R;
import com.cynovel.shaalakoshapp.model.ObjPost;

import es.dmoral.toasty.Toasty;

import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

public class Core {

    private final Context mContext;
    /**
     * With LAUNCHES_UNTIL_PROMPT, gates the rater: it shows once the count reaches 3 or a day has
     * passed since the first launch.
     */
    private static final int DAYS_UNTIL_PROMPT = 1;
    private static final int LAUNCHES_UNTIL_PROMPT = 3;

    public Core(Context context) {
        mContext = context;
    }

    /**
     * Yields 0 when the package manager cannot find this package.
     */
    private static int getCurrentVersionCode(Context pContext) {
        try {
            PackageInfo pInfo = pContext.getPackageManager().getPackageInfo(pContext.getPackageName(), 0);
            return pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }


    public static String getFormattedNumber(int number) {
        // DecimalFormat keeps only the last grouping size, so above the thousands the digits are
        // grouped by two here (lakh, crore).
        if (number / 1000 != 0) {
            // Example: 1234567 gives 1234 here, formatted as "12,34", then the separator and "567"
            // from the last three digits, so "12,34,567". For 1000 it gives "1,000"; abs keeps the
            // sign only on the leading part.
            DecimalFormat lakhs = new DecimalFormat("#,#0");
            return lakhs.format(number / 1000) + lakhs.getDecimalFormatSymbols().getGroupingSeparator() + new DecimalFormat("000").format(Math.abs(number % 1000));
        }
        // Reached only for values between -999 and 999, so no separator is ever printed here.
        return new DecimalFormat("#,##,##0").format(number);
    }

    public void showAppRater() {
        // The flag becomes true only from the rater's second or third button.
        boolean DONT_SHOW_AGAIN = PrefUtils.getBoolean("prefshowapprater_1", false);
        if (DONT_SHOW_AGAIN)
            return;

        long launch_count = PrefUtils.getLong("prefapplaunchcount_1", 0);
        // Counted before the check, so the third call is the first to prompt.
        launch_count++;
        PrefUtils.putLong("prefapplaunchcount_1", launch_count);

        Long date_firstLaunch = PrefUtils.getLong("prefdatefirstlaunch_1", 0);

        // 0 means no first launch time is stored yet, so it is recorded once and kept.
        if (date_firstLaunch == 0) {
            date_firstLaunch = System.currentTimeMillis();
            PrefUtils.putLong("prefdatefirstlaunch_1", date_firstLaunch);
        }

        // One day is 86,400,000 ms, which fits in an int. Once either condition holds, every later
        // call prompts again until a button sets the flag, since the first button only dismisses.
        if (launch_count >= LAUNCHES_UNTIL_PROMPT || (System.currentTimeMillis() >= date_firstLaunch + (DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000)))
            showRateDialog(mContext);
    }

    /**
     * Static, so it uses only the passed context. The first button just closes, the second stops
     * future prompts, and the third stops them and opens the store page.
     */
    public static void showRateDialog(final Context mContext) {
        final Dialog dialog = new Dialog(mContext);
        dialog.setTitle("Rate " + mContext.getString(R.string.app_name));
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View v = inflater.inflate(R.layout.view_app_rater, null);

        Button button = v.findViewById(R.id.button);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        Button button2 = v.findViewById(R.id.button2);
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrefUtils.putBoolean("prefshowapprater_1", true);
                dialog.dismiss();
            }
        });

        Button button3 = v.findViewById(R.id.button3);
        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set before trying the store, so a failed launch still ends the
                // prompts.
                PrefUtils.putBoolean("prefshowapprater_1", true);
                // Without an app that handles market: URIs, startActivity throws
                // ActivityNotFoundException; the user is told so.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + mContext.getPackageName()));
                try {
                    mContext.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toasty.error(mContext, "No app to open the store", Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
            }
        });
        dialog.setContentView(v);
        dialog.show();
    }

    /**
     * Each key is read with getInt or getString, so a missing key or a value of the wrong type
     * throws JSONException and no ObjPost is returned.
     */
    public ObjPost getObjPostFromJSON(JSONObject mJSON) throws JSONException {

        ObjPost mObjPost = new ObjPost();

        mObjPost.setId(mJSON.getInt("Id"));
        mObjPost.setCatId(mJSON.getInt("CategoryID"));
        mObjPost.setPostTitle(mJSON.getString("Title"));
        mObjPost.setPostDescr(mJSON.getString("Description"));
        mObjPost.setPostCat(mJSON.getString("Category"));
        mObjPost.setPostType(mJSON.getString("Post_Type"));
        mObjPost.setHits(mJSON.getInt("Hit"));
        mObjPost.setPostAddDate(mJSON.getString("Add_Date"));
        mObjPost.setPostIcoUrl(mJSON.getString("Ico_Link").replace("\\/", "/"));
        mObjPost.setPostImgUrl(mJSON.getString("Img_Link").replace("\\/", "/"));
        mObjPost.setPostLink1(mJSON.getString("Link1").replace("\\/", "/"));
        mObjPost.setPostLink2(mJSON.getString("Link2").replace("\\/", "/"));
        mObjPost.setPostLinkLabel1(mJSON.getString("LinkLabel1"));
        mObjPost.setPostLinkLabel2(mJSON.getString("LinkLabel2"));
        mObjPost.setFeatured(mJSON.getInt("Featured"));
        mObjPost.setTag(mJSON.getString("Tag"));

        return mObjPost;
    }

    /**
     * The context parameter is used here, not the field; the dialog theme is chosen by API level,
     * newest first.
     */
    public void showAlert(Context mContext, String mStr) {
        final ContextThemeWrapper myContextThemeWrapper;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            myContextThemeWrapper = new ContextThemeWrapper(mContext, android.R.style.Theme_Material_Light_Dialog_Alert);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            myContextThemeWrapper = new ContextThemeWrapper(mContext, android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
        } else {
            myContextThemeWrapper = new ContextThemeWrapper(mContext, android.R.style.Theme_Light_NoTitleBar);
        }
        AlertDialog.Builder alert = new AlertDialog.Builder(myContextThemeWrapper);
        alert.setTitle("Alert");
        final WebView mWebView = new WebView(mContext);
        // No base URL is given, so relative links in the HTML have nothing to resolve against.
        mWebView.loadDataWithBaseURL(null, mStr, "text/html", "UTF-8", null);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A tapped link opens in this WebView.
                view.loadUrl(url);
                // Returning true after loading the URL keeps navigation in this dialog's WebView.
                return true;
            }
        });
        alert.setView(mWebView);
        alert.setNegativeButton("Close", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alert.show();
    }


    /**
     * Only the first call ever broadcasts the shortcut request, because the flag is set to true
     * afterwards in every case.
     */
    public void createShortcut() {
        if (!PrefUtils.getBoolean("preffirstopen", false)) {
            Intent shortcutIntent = new Intent(mContext, MainActivity.class);
            shortcutIntent.setAction(Intent.ACTION_MAIN);
            Intent addIntent = new Intent();
            addIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
            addIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, mContext.getString(R.string.app_name));
            Parcelable icon = Intent.ShortcutIconResource.fromContext(mContext, R.mipmap.ic_launcher);
            addIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, icon);
            // Launcher broadcast action that asks a home screen to add the shortcut described by
            // the extras.
            addIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
            mContext.sendBroadcast(addIntent);
        }
        PrefUtils.putBoolean("preffirstopen", true);
    }
}
