/*
 * Plain stand-in for the broccoli placeholder library's PlaceholderParameter: which view to cover
 * while its data loads, and with which colour (a colour resource).
 */
package me.samlss.broccoli;

import android.view.View;

public class PlaceholderParameter {

    final View view;
    final int colorRes;

    private PlaceholderParameter(Builder builder) {
        this.view = builder.view;
        this.colorRes = builder.colorRes;
    }

    public View getView() {
        return view;
    }

    public static class Builder {
        private View view;
        private int colorRes;

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setColorRes(int colorRes) {
            this.colorRes = colorRes;
            return this;
        }

        public PlaceholderParameter build() {
            return new PlaceholderParameter(this);
        }
    }
}
