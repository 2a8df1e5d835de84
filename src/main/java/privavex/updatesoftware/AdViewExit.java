package privavex.updatesoftware;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Exit screen. The yes button closes this task's activities, the no button returns to
 * Start_Activity, and a grid shows the ad list shared through Start_Activity.AdData.
 */
public class AdViewExit extends Activity implements View.OnClickListener {
    RecyclerView adRecyclerView;
    ArrayList<Start_Activity.AdData> adList = new ArrayList<>();
    int success = 0;
    private Context appContext;
    Button btnClose, btnNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.adview_layout_exit);
        this.appContext = this;
        AdView mAdView = (AdView) findViewById(R.id.adView);
        mAdView.loadAd(new AdRequest.Builder().build());
        setupViews();
    }

    /**
     * Reuses the ad list already held by Start_Activity.AdData. A fetch starts only when that list
     * is empty, and the grid is then built in LoadAdsTask.onPostExecute.
     */
    private void setupViews(){

        btnClose = (Button)findViewById(R.id.btnyes);
        btnNo = (Button)findViewById(R.id.btnno);

        btnClose.setOnClickListener(this);
        btnNo.setOnClickListener(this);
        adList = Start_Activity.AdData.getAdList();

        if(adList.size() > 0){
            /*setup view */
            showAdGrid();
        } else {
            // fetchAds does network I/O, so it runs on a worker thread; showAdGrid follows on the
            // main thread once the task finishes.
            new LoadAdsTask().execute();
        }
    }

    /**
     * finishAffinity needs API 16, which is why this handler is marked for JELLY_BEAN.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.btnyes:
                // Sent before finishing, so receivers registered for ACTION_CLOSE get the signal
                // while this activity is still running.
                sendBroadcast(new Intent("ACTION_CLOSE"));
                finishAffinity();
                break;

            case R.id.btnno:
                Intent intent = new Intent(appContext,Start_Activity.class);
                // If Start_Activity is already in the task, the activities above it, including
                // this one, are removed instead of a new copy being stacked on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            default:
                break;
        }

    }

    /**
     * Reads the list again because fetchAds may have filled it since setupViews. With no entries
     * the grid is never set up and onNoAds runs.
     */
    private void showAdGrid(){
        adList = Start_Activity.AdData.getAdList();
        boolean success = adList.size() > 0;
        if(success){
            /* recyclerview */
            //here we get reference to the recycler view from the xml layout
            adRecyclerView = (RecyclerView) findViewById(R.id.ad_exit_recycle_view);
            //this helps to improve the performance of recycler view if the size of it's
            //content is fixed.
            adRecyclerView.setHasFixedSize(true);
            // Freezing stops the grid from scrolling.
            adRecyclerView.setLayoutFrozen(true);
            //here we describe how many items per row in our recycler view,
            //Here it's three items per row
            GridLayoutManager glm = new GridLayoutManager(this, 3);
            glm.setOrientation(GridLayoutManager.VERTICAL);

            //here we add a layout manager to the recycler view
            adRecyclerView.setLayoutManager(glm);
            //here we create our AdViewAdapter and pass it as argument the context and the items
            AdViewAdapter adapter = new AdViewAdapter(this.appContext, adList);
            //here we add the recycler view adapter to the built adapter
            //this allows each item in the adapter to automatically added to our recycler view
            adRecyclerView.setAdapter(adapter);
            /*Click listener */
            ItemClickSupport.addTo(adRecyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
                @Override
                public void onItemClicked(RecyclerView recyclerView, int position, View view) {
                    // position is an adapter position, and it indexes adList directly because the
                    // adapter holds this same list.
                    openStore(adList.get(position).getAppName(),adList.get(position).getPackageName());
                }
            });
        } else {
            onNoAds();
        }
    }
    private void onNoAds(){

    }

    /**
     * Runs on a ReportDownloadTask worker thread. Posts this app's package, the clicked package
     * and adtype "2" as form fields. IOException is dropped, so a failed report never affects
     * opening the store.
     */
    private void reportClick(String packagename){
        HttpClient httpClient = new DefaultHttpClient();
        HttpPost httpPost = new HttpPost("https://adservice.example/prank_adservice/updatedownloadcount.php");
        try {

            List params = new ArrayList<>();
            params.add(new BasicNameValuePair("frompackagename", appContext.getPackageName()));
            params.add(new BasicNameValuePair("clickedpackagename", packagename));
            params.add(new BasicNameValuePair("adtype", "2"));

            httpPost.setEntity(new UrlEncodedFormEntity(params));

            String response = EntityUtils.toString(httpClient.execute(httpPost).getEntity());
            Log.i("Response : ",""+response);

        } catch (IOException e) {
        }

    }
    private void openStore(String appname,String packagename){
        /*falls back to web if market is not found */
        new ReportDownloadTask().execute(packagename);
        try {
            appContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packagename)));
        } catch (ActivityNotFoundException anfe) {
            appContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packagename)));
        }
    }

    /**
     * Runs on the LoadAdsTask worker thread. When "success" is 1, each entry of "data" is appended
     * to a new adList, published through AdData.setAdList, so an earlier fetch's entries are not
     * repeated. An entry missing app_name, app_desc, package_name or app_icon throws, and parsing
     * ends there. Entries added before the failure stay in the list.
     */
    private void fetchAds(){
        HttpClient httpClient = new DefaultHttpClient();
        HttpPost httpPost = new HttpPost("https://adservice.example/prank_adservice/getalladsnew.php");
        try {

            List params = new ArrayList<>(3);

            params.add(new BasicNameValuePair("packagename", appContext.getPackageName()));

            httpPost.setEntity(new UrlEncodedFormEntity(params));

            String response = EntityUtils.toString(httpClient.execute(httpPost).getEntity());
            Log.i("Response : ",""+response);
            JSONObject jsonObject = new JSONObject(response);
            success = jsonObject.getInt("success");
            if(success ==1){
                //parse response data
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                adList = new ArrayList<>();
                for(int i = 0; i < jsonArray.length(); i++){
                    JSONObject app = jsonArray.getJSONObject(i);
                    String app_name = app.getString("app_name");
                    String app_desc = app.getString("app_desc");
                    String package_name = app.getString("package_name");
                    String app_icon = app.getString("app_icon");

                    Start_Activity.AdData adData = new Start_Activity.AdData();
                    adData.setAppName(app_name);
                    adData.setPackageName(package_name);
                    adData.setAppIcon(app_icon);
                    adList.add(adData);

                    Start_Activity.AdData.setAdList(adList);

                }

            }

        } catch (IOException | JSONException e) {
        }

    }

    /**
     * Back does nothing, so this screen is left only through its two buttons.
     */
    @Override
    public void onBackPressed() {
        // back is disabled on the exit screen
    }

    /**
     * Binds each ad's icon and name into a grid cell. It keeps the list it is given, so its
     * positions match the activity's adList.
     */
    public class AdViewAdapter extends RecyclerView.Adapter<AdViewHolder> {
        ArrayList<Start_Activity.AdData> ads = new ArrayList<>();
        Context context;
        public AdViewAdapter(Context context, ArrayList<Start_Activity.AdData> ads) {
            this.ads = ads;
            this.context = context;
        }
        @Override
        public AdViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adview_listitem_exit, parent, false);
            return new AdViewHolder(v);
        }
        @Override
        public void onBindViewHolder(AdViewHolder holder, int position) {
            /*setup here*/
            Start_Activity.AdData adData = ads.get(position);
            Picasso.with(appContext).load(adData.getAppIcon())
                    .into(holder.icon);
            holder.name.setText(adData.getAppName());
            holder.name.setTextSize(12.0f);
        }
        @Override
        public int getItemCount() {
            return this.ads.size();
        }
    }

    class LoadAdsTask extends AsyncTask<Void, Void, Void> {

        private LoadAdsTask() {}

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            AdViewExit.this.fetchAds();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            showAdGrid();
        }
    }

    /**
     * Expects exactly one argument, the clicked package name (packageNames[0]).
     */
    class ReportDownloadTask extends AsyncTask<String, Void, Void> {

        private ReportDownloadTask() {}

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(String... packageNames) {
            AdViewExit.this.reportClick(packageNames[0]);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

        }
    }
}
