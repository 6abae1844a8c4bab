package jean.fialkoski.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.Volley;

public class ImageUtils {
    /**
     * One queue for every picture, so a list of photos does not start a queue per row.
     */
    private static RequestQueue fila;

    /**
     * Loads the picture at url into imageView. usarCache false skips Volley's cache, e.g. right
     * after the profile photo changed. An empty url or a failed load leaves the view as it is.
     */
    public static void setImage(Context ctx, String url, final ImageView imageView, boolean usarCache) {
        if (url.length() == 0) {
            return;
        }
        if (fila == null) {
            fila = Volley.newRequestQueue(ctx.getApplicationContext());
        }
        ImageRequest request = new ImageRequest(url,
                new Response.Listener<Bitmap>() {
                    @Override
                    public void onResponse(Bitmap bitmap) {
                        imageView.setImageBitmap(bitmap);
                    }
                }, 0, 0, ImageView.ScaleType.CENTER_INSIDE, Bitmap.Config.ARGB_8888,
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });
        request.setShouldCache(usarCache);
        fila.add(request);
    }
}
