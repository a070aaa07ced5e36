/*
 * Holds app-wide constants: the base addresses of the backend API and content server, endpoint
 * addresses built from them, date format patterns, column key strings and a few fixed ids. Every
 * field is static final, so other classes read them directly without creating an instance.
 */
package com.cynovel.shaalakoshapp;

public class Constants {

    public static final String URL_API_v4 = "http://api-host.example/EduLinksAPI_v4/";

    public static final String URL_SERVER = "http://api-host.example/";

    public static final String URL_GET_HOMEDATA = URL_API_v4 + "GetShalaKoshHome.php";
    public static final String URL_GET_MORE_DATA = URL_API_v4 + "GetShalaKoshNewsMore.php";
    public static final String URL_POST_HIT = URL_API_v4 + "PostHit.php";
    public static final String URL_GET_BLO_DATA = URL_API_v4 + "GetBloNews_v2.php";
    public static final String URL_GET_RELATED_POST = URL_API_v4 + "GetRelatedPost.php";

    /**
     * Same script name as URL_FORM_6, but this one already carries the v4 base.
     */
    public static final String URL_GET_RECENT_POSTS = URL_API_v4 + "GetBloRecentPosts.php";
    public static final String URL_SEND_PUSH_NOTIFICATION = URL_API_v4 + "SendPushNotification.php";
    public static final String URL_GET_NOTIF_DATA = URL_API_v4 + "GetBloNotifications.php";
    public static final String URL_NEWS_FEED = URL_API_v4 + "GetRssNewsFeed.php";
    public static final String URL_GET_POST_BY_ID = URL_API_v4 + "GetPostByID.php";
    public static final String URL_POST_HIT_SHARED = URL_API_v4 + "PostHitShared.php";
    public static final String URL_CRIC_SCORE = URL_API_v4 + "GetCricScore.php";

    /**
     * Both v3 constants hold the same base string.
     */
    public static final String URL_EDULINKS_API = "http://api-host.example/EduLinksAPI_v3/";
    public static final String URL_API = "http://api-host.example/EduLinksAPI_v3/";
    /**
     * Holds only a script name with no base, so a caller has to prefix a base address itself.
     */
    public static final String URL_FORM_6 = "GetBloRecentPosts.php";

    public static final String URL_CONTENT = "http://api-host.example/EduLinksContent/";

    public static final String IMAGE_DIRECTORY_NAME = "images";
    public static final String APP_DIRECTORY_NAME = "EduLinks";
    /**
     * These are SimpleDateFormat patterns. PATTERN_DB_DATE puts the year first, so for example
     * 2015-01-31 sorts before 2015-02-01 as plain text.
     */
    public static final String PATTERN_DDMMYYYY = "dd-MM-yyyy";
    public static final String PATTERN_MMMMYYYY = "MMMM-yyyy";   //February-2015, January-2015
    public static final String PATTERN_MMMYYYY = "MMM-yyyy"; //Jan-2015, Feb-2015
    public static final String PATTERN_DMY_EEEE = "dd-MM-yyyy EEEE";
    public static final String PATTERN_DMY_HMS = "dd-MM-yyyy HH:mm:ss";
    public static final String PATTERN_DB_DATE = "yyyy-MM-dd"; //DB compatible date scheme
    public static final String LINE_SEPARATOR = "\n";
    public static final String MIMETYPE_TEXT_PLAIN = "text/plain";

    /**
     * Eleven column keys, "First" through "Eleventh".
     */
    public static final String FIRST_COLUMN = "First";
    public static final String SECOND_COLUMN = "Second";
    public static final String THIRD_COLUMN = "Third";
    public static final String FOURTH_COLUMN = "Fourth";
    public static final String FIFTH_COLUMN = "Fifth";
    public static final String SIXTH_COLUMN = "Sixth";
    public static final String SEVENTH_COLUMN = "Seventh";
    public static final String EIGHTH_COLUMN = "Eighth";
    public static final String NINETH_COLUMN = "Nineth";
    public static final String TENTH_COLUMN = "Tenth";
    public static final String ELEVENTH_COLUMN = "Eleventh";

    public static final String GROUP_SEPARATOR = "----------------";

    /**
     * The id value 1 marks the super admin.
     */
    public static final int SUPER_ADMIN_ID = 1;

    /**
     * Package-private, unlike the other fields, so only classes in this package can read it.
     */
    static final String STARTAPP_APP_ID = "YOUR_STARTAPP_APP_ID";
}
