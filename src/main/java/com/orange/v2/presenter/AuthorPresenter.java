/*
 * Holds one shared instance created when the class loads; withContext stores the context on it and
 * returns it.
 */
package com.orange.v2.presenter;

import android.content.Context;

public class AuthorPresenter {
    private int index;
    private Context context;

    private static AuthorPresenter instance = new AuthorPresenter();

    private AuthorPresenter() {
    }

    public AuthorPresenter withContext(Context context) {
        instance.setContext(context);
        return instance;
    }

    private void setContext(Context context) {
        this.context = context;
    }

}
