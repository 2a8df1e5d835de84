/*
 * Shows one installed app passed in through Intent extras and offers actions on it: launch, open
 * the system app settings, open its Play Store page, list its granted permissions in a dialog, and
 * uninstall. The package name from the pname extra drives every action. onCreate also starts
 * VersionCheckTask, which fetches the app's Play Store page on a worker thread, reads the listed
 * version from it and logs it beside the installed versionName.
 */
package privavex.updatesoftware;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Arrays;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class DetailActivity extends AppCompatActivity {
    ImageView iconView;
    TextView nameView, versionView, permissionView;
    Button infoButton, updateButton,viewButton, uninstallButton, launchButton;
    String packageName, versionName,permissions[];
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);

        AdView mAdView = (AdView) findViewById(R.id.adView);
        mAdView.loadAd(new AdRequest.Builder().build());

        iconView = (ImageView) findViewById(R.id.appIcon);
        nameView = (TextView) findViewById(R.id.appName);
        versionView = (TextView) findViewById(R.id.appVersion);
        infoButton = (Button) findViewById(R.id.appInfoAppBtn);
        // These keys must match the ones the caller used when building the Intent; an absent key
        // reads as null.
        versionName = getIntent().getStringExtra("versionName");
        packageName = getIntent().getStringExtra("pname");
        permissions =getIntent().getStringArrayExtra("permission");
        Arrays.toString(permissions);
        versionView.setText("Version :  "+versionName);
        String permisionList= getPermissionList(packageName);
        uninstallButton = (Button) findViewById(R.id.unInstallAppBtn);
        launchButton = (Button) findViewById(R.id.launchAppBtn);
        launchButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                try{
                    // getLaunchIntentForPackage returns null for a package with no launcher entry;
                    // startActivity then throws and the toast is shown instead.
                    startActivity(getPackageManager().getLaunchIntentForPackage(packageName));
                }
                catch(NullPointerException e){
                    Toast.makeText(DetailActivity.this, "Sorry we can not launch Background running apps", Toast.LENGTH_SHORT).show();
                }
                catch(Exception e){
                    Toast.makeText(DetailActivity.this, "Sorry we can not launch Background running apps", Toast.LENGTH_SHORT).show();
                }

            }
        });
        infoButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens the system settings page for the package, addressed by a package: URI; if
                // no activity handles it, the tap does nothing.
                Intent i = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                i.addCategory(Intent.CATEGORY_DEFAULT);
                i.setData(Uri.parse("package:" + packageName));
                try {
                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                } catch (NullPointerException e) {

                }
            }
        });
        updateButton = (Button) findViewById(R.id.updateAppBtn);
        updateButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Always uses the web URL of the Play Store listing, left to whichever app handles
                // it.
                String url = "https://play.google.com/store/apps/details?id=" + packageName;
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));


            }
        });
        viewButton = (Button) findViewById(R.id.viewBtn);
        viewButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {


                // The dialog and its permission text are rebuilt on every tap, so they reflect the
                // grants at that moment.
                showPermissionDialog();
            }
        });

        String appVersion = null;
        try {
            appVersion = getPackageManager().getPackageInfo(getPackageName(),0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Runs in the background while the rest of onCreate continues; its result is only logged.
        new DetailActivity.VersionCheckTask().execute();
        nameView.setText(getIntent().getStringExtra("appname"));
        // The icon arrives as PNG bytes; if the extra is absent, byteArray is null, reading its
        // length throws NullPointerException, and the icon view is left as it was.
        byte[] byteArray = getIntent().getExtras().getByteArray("icon");
        try {
            Bitmap bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
            iconView.setImageBitmap(bitmap);
        } catch (NullPointerException e) {

        }
        uninstallButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // ACTION_DELETE with a package: URI asks the system to uninstall the app;
                // EXTRA_RETURN_RESULT asks for a result, delivered with request code 1.
                Intent intent = new Intent(Intent.ACTION_DELETE);
                intent.setData(Uri.parse("package:" + packageName));
                intent.putExtra(Intent.EXTRA_RETURN_RESULT,true);
                startActivityForResult(intent, 1);
            }
        });
    }
    private void showPermissionDialog() {
        // The content root is passed only for layout parameters; with attachToRoot false, the view
        // goes to the dialog instead of being added to the screen.
        ViewGroup viewGroup = (ViewGroup) findViewById(android.R.id.content);
        //then we will inflate the custom alert dialog xml that we created
        View dialogView = LayoutInflater.from(this).inflate(R.layout.activity_dailog, viewGroup, false);
        //Now we need an AlertDialog.Builder object
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        permissionView= (TextView)dialogView.findViewById(R.id.permisionTextView);
        permissionView.setText(getPermissionList(packageName));

        builder.setView(dialogView);

        AlertDialog alertDialog = builder.create();

        alertDialog.show();
    }

    /**
     * Numbers only granted permissions, counting from 1; for requested CAMERA then INTERNET with
     * only INTERNET granted, the result is 1. android.permission.INTERNET followed by a newline.
     * Any failure, such as an unknown package, returns what was built so far, often an empty
     * string.
     */
    public String getPermissionList(String packageName){
        StringBuilder sb = new StringBuilder();
        try {



            PackageInfo packageInfo = getPackageManager().getPackageInfo(packageName, PackageManager.GET_PERMISSIONS);
            //Get Permissions
            String[] requestedPermissions = packageInfo.requestedPermissions;

            int j= 1;
            for (int i = 0; i < requestedPermissions.length; i++) {
                // requestedPermissionsFlags exists from API 16 on, so on older systems nothing is
                // appended.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    if ((packageInfo.requestedPermissionsFlags[i] & PackageInfo.REQUESTED_PERMISSION_GRANTED) != 0) {
                        sb.append(j + ". " + packageInfo.requestedPermissions[i] + "\n");
                        j++;
                    }


                }
            }



        }
        catch (Exception e){
            e.printStackTrace();
        }
        return sb.toString();

    }
    class VersionCheckTask extends AsyncTask<Void, Void, String> {

        private VersionCheckTask() {}

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public String doInBackground(Void... voids) {
            Log.e("msg", DetailActivity.this.getPackageName());
            String newVersion=null;
            try {
                // Waits up to 30000 ms, that is 30 seconds, for the page; the hl=en parameter asks
                // for the English page.
                Document document =
                        Jsoup.connect("https://play.google.com/store/apps/details?id="+packageName+"&hl=en")
                                .timeout(30000)
                                .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                                .referrer("http://www.google.com").get();

                // the eighth match of this selector holds the listed version
                Elements rawData = document.select(".hAyfc .htlgb");
                // Fewer than eight matches makes get(7) throw, and the catch then leaves
                // newVersion null.
                newVersion = rawData.get(7).ownText();
            } catch (Exception e) {
            }
            try {
                Log.d("update","Current version "+versionName+"playstore version "+newVersion);

            }
            catch(Exception e){
                Log.d("update","Current version "+versionName+"playstore version "+newVersion);

            }

            // Null when the fetch, the parse or the lookup failed.
            return newVersion;
        }

        @Override
        public void onPostExecute(String onlineVersion) {
            super.onPostExecute(onlineVersion);
            if(onlineVersion != null){
                onlineVersion.isEmpty();
            }

            // The comparison is only written to the log, with null standing for a failed lookup.
            Log.d("update", "Current version "+versionName+"playstore version "+onlineVersion+"appname"+packageName);

        }

    }
}
