package unnamed;

import android.widget.ImageView;

import com.squareup.picasso.RequestCreator;

/**
 * Stand-in for the obfuscated image loader's request (outside code that can't be had): hands on to
 * Picasso's RequestCreator.
 */
public class eqs {
    private final RequestCreator request;

    eqs(RequestCreator request) {
        this.request = request;
    }

    /** Loads the image into the view. */
    public void a(ImageView view) {
        request.into(view);
    }
}
