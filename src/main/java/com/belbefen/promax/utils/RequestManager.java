/*
 * Holds one process-wide Volley RequestQueue behind a lazily created singleton. The queue is built
 * from the application context of the last Context passed to getInstance.
 */
package com.belbefen.promax.utils;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class RequestManager {
	private static RequestManager instance;
	private static Context context;
    /**
     * Runs before the constructor body, so it relies on getInstance having already stored the
     * static context.
     */
    private RequestQueue requestQueue = getRequestQueue();

    private RequestManager(Context context) {
		RequestManager.context = context;
    }

    public static RequestManager getInstance(Context context) {
        synchronized (RequestManager.class) {
            RequestManager.context = context;
        }
        synchronized (RequestManager.class) {
            if (instance == null) {
                instance = new RequestManager(context);
            }
            return instance;
        }
    }
		
	public RequestQueue getRequestQueue() {
		if (requestQueue == null) {
			requestQueue = Volley.newRequestQueue(context.getApplicationContext());
		}
		return requestQueue;
	}
	
	public <T> void addToRequestQueue(Request<T> req) {
		getRequestQueue().add(req);
	}
	
}
