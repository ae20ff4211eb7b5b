/*
 * Plain stand-in for the broccoli placeholder library's Broccoli: covers views with a plain
 * colour block while their data loads. show() puts the blocks on (a text view's text is hidden,
 * an image view's picture is swapped for the colour); removing them gives each view back its
 * background, text colour and picture.
 */
package me.samlss.broccoli;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Broccoli {

    private final Map<View, PlaceholderParameter> parameters = new LinkedHashMap<>();
    private final List<Saved> shown = new ArrayList<>();

    private static class Saved {
        View view;
        Drawable background;
        Drawable image;
        int textColor;
    }

    public Broccoli addPlaceholder(PlaceholderParameter parameter) {
        if (parameter != null && parameter.view != null) {
            parameters.put(parameter.view, parameter);
        }
        return this;
    }

    public boolean isShowing(View view) {
        for (Saved s : shown) {
            if (s.view == view) {
                return true;
            }
        }
        return false;
    }

    /** Covers every added view that is not covered yet. */
    public void show() {
        for (PlaceholderParameter p : parameters.values()) {
            if (isShowing(p.view)) {
                continue;
            }
            Saved s = new Saved();
            s.view = p.view;
            s.background = p.view.getBackground();
            int color = ContextCompat.getColor(p.view.getContext(), p.colorRes);
            if (p.view instanceof TextView) {
                s.textColor = ((TextView) p.view).getCurrentTextColor();
                ((TextView) p.view).setTextColor(color);
            }
            if (p.view instanceof ImageView) {
                s.image = ((ImageView) p.view).getDrawable();
                ((ImageView) p.view).setImageDrawable(null);
            }
            p.view.setBackground(new ColorDrawable(color));
            shown.add(s);
        }
    }

    /** Uncovers every view and forgets them all. */
    public void removeAllPlaceholders() {
        for (Saved s : shown) {
            s.view.setBackground(s.background);
            if (s.view instanceof TextView) {
                ((TextView) s.view).setTextColor(s.textColor);
            }
            if (s.view instanceof ImageView) {
                ((ImageView) s.view).setImageDrawable(s.image);
            }
        }
        shown.clear();
        parameters.clear();
    }

    /** Uncovers every view and forgets them all (what a list row does when its data comes). */
    public void clearAllPlaceholders() {
        removeAllPlaceholders();
    }
}
