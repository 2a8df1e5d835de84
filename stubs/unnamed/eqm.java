package unnamed;

import android.content.Context;

import com.squareup.picasso.Picasso;

/**
 * Stand-in for the obfuscated image loader (outside code that can't be had): hands on to Picasso.
 */
public class eqm {
    private final Picasso picasso;

    private eqm(Picasso picasso) {
        this.picasso = picasso;
    }

    public static eqm a(Context context) {
        return new eqm(Picasso.with(context));
    }

    /** Starts a request for the image at the URL. */
    public eqs a(String url) {
        return new eqs(picasso.load(url));
    }
}
