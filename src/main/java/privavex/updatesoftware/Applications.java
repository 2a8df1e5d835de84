/*
 * Lists the device's installed non-system apps with a search box, and opens a details screen for
 * the tapped app. loadApps builds AppInfo records once in onCreate, and ArrayAdapter shows them
 * and narrows them by name as the query changes. A tap maps the shown row back to the full list
 * through selectedPosition. It then either shows a loaded interstitial, whose close callback opens
 * the details, or opens them at once. Both paths pass the name, install date, package, version
 * code, version name and a PNG of the icon as extras.
 */
package privavex.updatesoftware;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SearchView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Applications extends AppCompatActivity {
    ArrayList<AppInfo> apps;
    ListView listView;
    ArrayAdapter adapter;
    private SearchView searchView;
    private InterstitialAd interstitialAd;
    int selectedPosition;
    int adAction;

    /**
     * System apps are always skipped. When includeUnversioned is false, packages without a
     * versionName are skipped too. The install time is formatted in local time as yyyy-MM-dd
     * HH:mm:ss.
     */
    private ArrayList<AppInfo> loadApps(boolean includeUnversioned) {
        ArrayList<AppInfo> appList = new ArrayList<AppInfo>();
        List<PackageInfo> packs = getPackageManager().getInstalledPackages(0);
        for (int i = 0; i < packs.size(); i++) {

            PackageInfo packageInfo = packs.get(i);
            // FLAG_SYSTEM is one bit of the flags mask, so any nonzero AND result marks a system
            // app.
            if((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0)
                continue;
            if (!includeUnversioned && packageInfo.versionName == null)
                continue;
            AppInfo newInfo = new AppInfo();
            newInfo.appName = packageInfo.applicationInfo.loadLabel(getPackageManager()).toString();
            newInfo.packageName = packageInfo.packageName;
            newInfo.versionName = packageInfo.versionName;
            newInfo.versionCode = packageInfo.versionCode;
            // A new formatter is made for each package; firstInstallTime is epoch milliseconds and
            // is printed in the device's default time zone.
            @SuppressLint("SimpleDateFormat") SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            newInfo.installDate = s.format(new Date(packageInfo.firstInstallTime));
            // Label and icon are loaded through the package manager for each app, so load time
            // grows with the number of installed packages.
            newInfo.icon = packageInfo.applicationInfo.loadIcon(getPackageManager());
            appList.add(newInfo);
        }
        return appList;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {



        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_view);
        // The interstitial object is created even when Const.enabled is false, so the later
        // isLoaded check always has an object; it then stays unloaded and taps open the details
        // directly.
        interstitialAd = new InterstitialAd(this);
        if (Const.enabled) {
            try {
                // The listener is attached before the first load request, so onAdClosed is wired
                // for every ad this object shows.
                interstitialAd.setAdUnitId(getResources().getString(R.string.admob_inter_id));
                interstitialAd.setAdListener(new InterstitialCallback());
                loadInterstitialAd();
            } catch (Exception e) {
                // ad setup failures are ignored
            }
        }
        listView = (ListView) findViewById(R.id.listView);
        AdView mAdView = (AdView) findViewById(R.id.adView);
        mAdView.loadAd(new AdRequest.Builder().build());

        // Passing false excludes packages without a versionName, so every listed entry has one to
        // display.
        apps = loadApps(false);
        searchView = (SearchView) findViewById(R.id.search);
        // The adapter keeps apps itself as both its full and shown list, which is why the click
        // handler can index apps with positions resolved through ArrayAdapter.shownApps.
        adapter = new ArrayAdapter(this, apps);

        listView.setAdapter(adapter);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to the SearchView; filtering already
                // happens on each text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                Log.i("well", " this worked");
                // Filtering runs off the UI thread and the adapter's shown list is swapped when
                // results are published, so the list updates shortly after typing.
                adapter.getFilter().filter(newText);


                return false;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                // map the position in the shown (possibly filtered) list to the full list
                selectedPosition = apps.indexOf(ArrayAdapter.shownApps.get(position));
                // 0 tells InterstitialCallback.onAdClosed to open the details of selectedPosition.
                adAction = 0;
                // When interstitialAd.isLoaded() is true, opening the details is left to
                // InterstitialCallback; otherwise it happens here at once. Keep both paths in
                // step.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    Intent i = new Intent(Applications.this, DetailActivity.class);
                    i.putExtra("appname", apps.get(selectedPosition).appName);
                    i.putExtra("lastDate", apps.get(selectedPosition).installDate);
                    i.putExtra("pname", apps.get(selectedPosition).packageName);
                    i.putExtra("versionCode", apps.get(selectedPosition).versionCode);
                    i.putExtra("versionName", apps.get(selectedPosition).versionName);
                    // A Drawable can't be put in an Intent, so it is drawn to a bitmap and
                    // compressed; PNG is lossless and ignores the quality value of 100.
                    Bitmap icon = drawableToBitmap(apps.get(selectedPosition).icon);
                    ByteArrayOutputStream bs = new ByteArrayOutputStream();
                    icon.compress(Bitmap.CompressFormat.PNG, 100, bs);
                    i.putExtra("icon", bs.toByteArray());
                    startActivity(i);
                }



            }
        });


    }

    /**
     * Holds one installed package as shown in the list; equality is identity, which apps.indexOf
     * relies on when it matches a filtered row to the full list.
     */
    static class AppInfo {
        String appName = "";
        String packageName = "";
        String versionName = "";
        int versionCode = 0;
        Drawable icon;
        String installDate;

        /**
         * Leaves packageName empty and versionCode 0; loadApps uses the no-argument constructor
         * and sets the fields directly instead.
         */
        public AppInfo(String appName, String installDate, String versionName, Drawable icon) {
            super();
            this.appName = appName;
            this.icon = icon;
            this.installDate = installDate;
            this.versionName = versionName;
        }

        public AppInfo() {

        }
    }

    /**
     * onAdClosed opens the details only when adAction is 0. It always calls loadInterstitialAd
     * afterwards, so another request follows each shown interstitial.
     */
    class InterstitialCallback extends AdListener {

        public InterstitialCallback() {
            super();
        }

        @SuppressLint("WrongConstant")
        @Override
        public void onAdClosed() {
            // after the ad is closed, open the details of the selected app
            if (adAction == 0) {

                // Builds the same extras as the direct path in onCreate; selectedPosition was set
                // by the tap that showed this ad.
                Intent i = new Intent(Applications.this, DetailActivity.class);
                i.putExtra("appname", apps.get(selectedPosition).appName);
                i.putExtra("lastDate", apps.get(selectedPosition).installDate);
                i.putExtra("pname", apps.get(selectedPosition).packageName);
                i.putExtra("versionCode", apps.get(selectedPosition).versionCode);
                i.putExtra("versionName", apps.get(selectedPosition).versionName);
                Bitmap icon = drawableToBitmap(apps.get(selectedPosition).icon);
                ByteArrayOutputStream bs = new ByteArrayOutputStream();
                icon.compress(Bitmap.CompressFormat.PNG, 100, bs);
                i.putExtra("icon", bs.toByteArray());
                startActivity(i);

            }
            loadInterstitialAd();
        }
    }

    /**
     * Called once at setup and after every close; isLoaded stays false until this request
     * completes, so taps in between open the details directly.
     */
    private void loadInterstitialAd() {
        // Requests the next interstitial ad.

        interstitialAd.loadAd(new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build());

    }

    @NonNull
    private static Bitmap drawableToBitmap(@NonNull Drawable drawable) {
        // Bitmap.createBitmap needs a positive width and height, so the drawable must report
        // intrinsic dimensions; a 48 by 48 icon yields a 48 by 48 ARGB_8888 bitmap of 48*48*4 =
        // 9216 bytes.
        Bitmap theBitmap = Bitmap.createBitmap(
                drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888
        );
        Canvas canvas = new Canvas(theBitmap);
        // Bounds match the canvas so the drawable fills the whole bitmap rather than drawing at
        // whatever bounds it had before.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return theBitmap;
    }

}
