/*
 * Drives NumberKeyboardView through its key grid and checks the text and cursor of the bound
 * EditText. Key presses are simulated by item clicks at grid positions. In the layout the comments
 * below show, position 0 types 1, position 4 types 5, position 9 is the point, position 10 types 0
 * and position 11 deletes.
 */
package com.mirito.keyboard;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.mirito.keyboard.widget.NumberKeyboardView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class NumberKeyboardViewTest {

    private static void press(GridView grid, int position) {
        // No item view is passed, so this relies on the keyboard's item listener acting on the
        // position alone; the id is set equal to the position.
        grid.performItemClick(null, position, position);
    }

    @Test
    public void keysTypeIntoTheBoundEditText() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NumberKeyboardView keyboard = new NumberKeyboardView(activity);
        EditText editText = new EditText(activity);
        keyboard.bindEditText(editText);
        GridView grid = keyboard.getGridView();

        press(grid, 0);   // 1
        press(grid, 9);   // .
        press(grid, 9);   // a second "." is ignored
        press(grid, 4);   // 5
        press(grid, 10);  // 0
        assertEquals("1.50", editText.getText().toString());
        // The cursor follows the typed text: "1.50" has length 4, so the selection ends at 4.
        assertEquals(4, editText.getSelectionEnd());
        press(grid, 11);  // delete
        assertEquals("1.5", editText.getText().toString());

        // The back area hides the keyboard, and a click on the bound field shows it again.
        keyboard.getLayoutBack().performClick();
        assertEquals(View.GONE, keyboard.getVisibility());
        editText.performClick();
        assertEquals(View.VISIBLE, keyboard.getVisibility());
    }

    @Test
    public void integerKeyboardHasNoPointAndRandomKeysHoldEachDigitOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NumberKeyboardView keyboard = new NumberKeyboardView(activity);
        EditText editText = new EditText(activity);
        keyboard.bindEditText(editText);
        keyboard.setInputType(NumberKeyboardView.INPUT_TYPE_INTEGER);
        // In integer mode the point slot types nothing, so only the press at position 1 adds the
        // digit "2".
        press(keyboard.getGridView(), 9);
        press(keyboard.getGridView(), 1);
        assertEquals("2", editText.getText().toString());

        keyboard.setRandom(true);
        Set<String> digits = new HashSet<>();
        // Positions 0 to 10, skipping the point slot at 9, are the ten digit keys; a set of size
        // 10 shows that shuffling placed each digit exactly once.
        for (int position = 0; position < 11; position++) {
            if (position != 9) {
                digits.add(keyboard.getValueList().get(position).get("name"));
            }
        }
        assertEquals(10, digits.size());
        // With random keys the point slot stays blank rather than holding a digit.
        assertEquals("", keyboard.getValueList().get(9).get("name"));
    }
}
