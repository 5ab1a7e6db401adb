/*
 * Builds a driving-route URI in each map app's own scheme from a named start point, a named end
 * point and their coordinates. It then opens the URI through one shared helper that targets that
 * app's package, or shows a not-installed toast.
 */
package arpa.ntocctms.wiseluckhingdriver.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/**
 * 调起地图App导航（驾车路线，起点到终点）；手机上没有该App时提示未安装
 */
public class MapUtils {

    public static final String PN_GAODE_MAP = "com.autonavi.minimap";
    public static final String PN_BAIDU_MAP = "com.baidu.BaiduMap";
    public static final String PN_TENCENT_MAP = "com.tencent.map";

    /** 高德地图，坐标为高德（GCJ-02）坐标 */
    public static void openGaoDe(Context context, String sname, double slat, double slon, String dname, double dlat, double dlon) {
        // Place names and the package name are URI-encoded because they may hold Chinese text or
        // spaces; the coordinates are appended as Java prints doubles.
        String uri = "amapuri://route/plan/?sourceApplication=" + Uri.encode(context.getPackageName())
                + "&slat=" + slat + "&slon=" + slon + "&sname=" + Uri.encode(sname)
                + "&dlat=" + dlat + "&dlon=" + dlon + "&dname=" + Uri.encode(dname)
                + "&dev=0&t=0";
        open(context, uri, PN_GAODE_MAP, "高德地图");
    }

    /** 百度地图，coord_type=gcj02 让百度按高德坐标解析 */
    public static void openBaidu(Context context, String sname, double slat, double slon, String dname, double dlat, double dlon) {
        // Each end is packed as one "latlng:lat,lon|name:..." value and encoded whole, so its |
        // and comma do not break the query.
        String uri = "baidumap://map/direction?origin=" + Uri.encode("latlng:" + slat + "," + slon + "|name:" + sname)
                + "&destination=" + Uri.encode("latlng:" + dlat + "," + dlon + "|name:" + dname)
                + "&coord_type=gcj02&mode=driving&src=" + Uri.encode(context.getPackageName());
        open(context, uri, PN_BAIDU_MAP, "百度地图");
    }

    /** 腾讯地图 */
    public static void openTT(Context context, String sname, double slat, double slon, String dname, double dlat, double dlon) {
        String uri = "qqmap://map/routeplan?type=drive&from=" + Uri.encode(sname) + "&fromcoord=" + slat + "," + slon
                + "&to=" + Uri.encode(dname) + "&tocoord=" + dlat + "," + dlon
                + "&referer=" + Uri.encode(context.getPackageName());
        open(context, uri, PN_TENCENT_MAP, "腾讯地图");
    }

    private static void open(Context context, String uri, String packageName, String appName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // Setting the package makes the intent resolve only to that map app, so no chooser or
        // other app handles it.
        intent.setPackage(packageName);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // resolveActivity returns null when no installed activity matches; that case is shown as a
        // toast instead of calling startActivity, which would throw.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            Toast.makeText(context, "您尚未安装" + appName, Toast.LENGTH_SHORT).show();
        }
    }
}
