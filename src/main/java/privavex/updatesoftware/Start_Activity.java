/*
 * Launcher screen whose start button opens the installed-apps list. Back starts the exit screen
 * instead of finishing this one. The nested AdData holds one ad's name, package and icon string.
 * Its static list is shared across the process and is read and filled by the exit screen.
 */
package privavex.updatesoftware;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import java.util.ArrayList;

/**
 * Launcher screen. Its button opens the installed-apps list; Back opens the exit screen, whose no
 * button returns here. AdData holds the ad list that the exit screen shows.
 */
public class Start_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        findViewById(R.id.btnStart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Start_Activity.this, Applications.class));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so Back leaves this activity running beneath the exit
        // screen rather than finishing it.
        startActivity(new Intent(this, AdViewExit.class));
    }

    /**
     * One ad of the exit screen's grid. The shared list starts empty and is never null.
     */
    public static class AdData {
        /**
         * Static, so it outlives any one screen; a list filled by one exit screen is seen by the
         * next.
         */
        private static ArrayList<AdData> adList = new ArrayList<>();
        private String appName;
        private String packageName;
        private String appIcon;

        public static ArrayList<AdData> getAdList() {
            return adList;
        }

        /**
         * Keeps the given list object itself, so later changes by the caller show through. Callers
         * must pass a non-null list to keep the never-null rule.
         */
        public static void setAdList(ArrayList<AdData> adList) {
            AdData.adList = adList;
        }

        public String getAppName() {
            return appName;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public String getAppIcon() {
            return appIcon;
        }

        public void setAppIcon(String appIcon) {
            this.appIcon = appIcon;
        }
    }
}
