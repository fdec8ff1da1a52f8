/*
 * Static ad position IDs, media and client settings, and key names for role data, shared by any
 * code that reads them; no methods, and nothing to call in order.
 */
package Tap.SDK.ad;

public class Constant {
    public static final String SPLASH_POSITION_ID = "890979897";
    public static final String BANNER_POSITION_ID = "969453312";
    public static final String NativeExpress_ID = "969453304";
    public static final String VIDEO_POSITION_ID = "969453347";
    public static final String VIDEO_INTERSTITIAL_POSITION_ID = "969453315";

    /**
     * This interstitial ID is an int, while the other position IDs are Strings, so callers cannot
     * handle them the same way.
     */
    public static final int INTERSTITIAL_POSITION_ID = 1042330;
    public static final String your_app_channel = "taptap"; //应用渠道
    /**
     * This field is the only one not final, so other code can reassign it at runtime.
     */
    public static String your_media_id = "YOUR_MEDIA_ID"; //媒体ID
    public static final String your_media_key = "YOUR_MEDIA_KEY"; //媒体Key
    public static final String your_media_name = "木筏生存模拟器"; //媒体名
    public static final String your_tap_client_id = "YOUR_TAP_CLIENT_ID"; // tap clientid
    public static final String your_tap_Client_Token = "YOUR_TAP_CLIENT_TOKEN";
    /**
     * Values from here down are key names, not data, so a lookup must match each string exactly.
     */
    public static final String ROLE_ID = "roleId"; //角色id
    public static final String ROLE_NAME = "roleName";//角色名称
    public static final String SERVER_NAME = "serverName"; //服务器名称
    public static final String PARTY = "party";//公会
    public static final String VIP = "vip";//vip等级
    public static final String LEVEL = "level";//角色等级
    public static final String VERSION = "version";//版本名称
}
