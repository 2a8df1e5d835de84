/*
 * Caches the icon and name views of one ad grid cell so binding needs no lookups; the name is kept
 * on one line and scrolls as a marquee.
 */
package privavex.updatesoftware;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class AdViewHolder extends RecyclerView.ViewHolder {

    public ImageView icon;
    public TextView name;

    public AdViewHolder(final View itemView) {
        super(itemView);
        icon = (ImageView) itemView.findViewById(R.id.appicon);
        name  = (TextView) itemView.findViewById(R.id.appname);
        name.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A marquee only scrolls while its view is selected.
        name.setSelected(true);
        name.setSingleLine(true);
    }

}
