package com.bririnix.baselibrary.http;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Holds the app's one Volley request queue, started on first use.
 */
public class MCBaseHttp {

    private static final MCBaseHttp INSTANCE = new MCBaseHttp();

    private RequestQueue mQueue;

    public static MCBaseHttp getInstance() {
        return INSTANCE;
    }

    public synchronized RequestQueue queue(Context context) {
        if (mQueue == null) {
            // Volley.newRequestQueue starts the queue it makes.
            mQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return mQueue;
    }
}
