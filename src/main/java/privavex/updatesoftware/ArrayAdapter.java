/*
 * Backs the app list: rows are drawn from shownApps, and AppFilter rebuilds shownApps from allApps
 * with a case-insensitive substring match on the app name. Both lists are static, so they are
 * shared with Applications, which reads shownApps to map a tapped row to its AppInfo. A new
 * adapter replaces both lists.
 */
package privavex.updatesoftware;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Locale;

public class ArrayAdapter extends BaseAdapter implements Filterable{

    static ArrayList<Applications.AppInfo> shownApps;
    static ArrayList<Applications.AppInfo> allApps;
    Context context;
    LayoutInflater inflater;
    AppFilter filter;
    public ArrayAdapter(Context context, ArrayList<Applications.AppInfo> apps) {

        // Both fields start as the same list object, so with no filter the shown and full lists
        // are identical.
        shownApps = apps;
        allApps = shownApps;
        this.context = context;
    }

    @Override
    public int getCount() {
        return shownApps.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Each call inflates a new row and fills it from shownApps at the given position.
        View view = inflater.inflate(R.layout.item_layout, null);
        TextView size = (TextView) view.findViewById(R.id.size_text_view);
        TextView date = (TextView) view.findViewById(R.id.version_text_view);
        Button checkUpoderBtn = (Button) view.findViewById(R.id.checkUpdateBtn);
        TextView appname = (TextView) view.findViewById(R.id.textView);

        appname.setText(shownApps.get(position).appName);
        date.setText(String.valueOf(shownApps.get(position).installDate));
        // The view looked up as size shows the version name, and the one looked up as date shows
        // the install time.
        size.setText(shownApps.get(position).versionName);

        ImageView iconView = (ImageView) view.findViewById(R.id.imageView);
        iconView.setImageDrawable(shownApps.get(position).icon);


        return view;
    }

    @Override
    public Filter getFilter() {
        // The filter is created on the first request and then reused, so repeated queries share
        // one Filter and its worker.
        if (filter == null)
            filter = new AppFilter();
        return filter;
    }



    class AppFilter extends Filter {

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            //constraint is the text to filter the app names against
            FilterResults filterResults = new FilterResults();
            // A null or empty query restores the whole list.
            if(constraint != null && constraint.length() > 0) {
                // Both sides are upper-cased with Locale.ROOT, so matching ignores case the same
                // way on every device locale; the query cam becomes CAM and matches Camera as
                // CAMERA.
                String s = constraint.toString().toUpperCase(Locale.ROOT);
                ArrayList<Applications.AppInfo> filterList = new ArrayList<>();
                for(int i=0; i<allApps.size(); i++) {
                    if(allApps.get(i).appName.toUpperCase(Locale.ROOT).contains(s)){
                        filterList.add(allApps.get(i));
                    }
                }
                filterResults.count = filterList.size();
                filterResults.values = filterList;
            } else {
                filterResults.count = allApps.size();
                filterResults.values = allApps;
            }
            return filterResults;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void publishResults(CharSequence constraint,
                                      FilterResults results) {
            // Runs on the UI thread after performFiltering; swapping the static list and then
            // notifying redraws the rows and changes what shownApps.get(position) returns to the
            // click handler.
            shownApps = (ArrayList<Applications.AppInfo>) results.values;
            ArrayAdapter.this.notifyDataSetChanged();
        }
    }

}
