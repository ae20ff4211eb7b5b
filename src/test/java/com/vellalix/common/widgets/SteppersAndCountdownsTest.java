/*
 * Robolectric tests for the number steppers, the two countdown views and the code input widget,
 * each built in a fresh WidgetsHost. Steppers are driven by clicking their plus and minus views
 * and by typing into their edit text. A Calls listener records every callback as a string, so the
 * order of change and limit events can be compared. Countdowns run on the paused main looper,
 * which idle moves forward by the given milliseconds, so ticks and finishes happen only when the
 * test advances the clock.
 */
package com.vellalix.common.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.vellalix.common.widgets.NumberChooseView.OnNumberChangeListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SteppersAndCountdownsTest {

    /** Records the listener's calls as "change n", "max n", "min n". */
    static class Calls implements OnNumberChangeListener {
        final List<String> calls = new ArrayList<>();

        @Override
        public void onNumberChange(int currentCount) {
            calls.add("change " + currentCount);
        }

        @Override
        public void aboveMaxCount(int maxCount) {
            calls.add("max " + maxCount);
        }

        @Override
        public void belowMinCount(int minCount) {
            calls.add("min " + minCount);
        }
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void numberChooserStopsAtItsLimits() {
        NumberChooseView view = new NumberChooseView(WidgetsHost.start());
        Calls calls = new Calls();
        view.setMinNumber(2);
        view.setMaxNumber(4);
        view.setCurrentNumber(3);
        view.setOnNumberChangeListener(calls);

        // From 3 the first press reaches 4, and the second is above the maximum, which keeps 4 and
        // reports max 4.
        view.addNumberIV.performClick();
        view.addNumberIV.performClick();
        assertEquals(4, view.getCurrentNumber());
        // Three presses down from 4 go to 3, then 2, then one below the minimum that keeps 2 and
        // reports min 2.
        view.subNumberIV.performClick();
        view.subNumberIV.performClick();
        view.subNumberIV.performClick();

        assertEquals(2, view.getCurrentNumber());
        assertEquals("2", view.numberET.getText().toString());
        assertTrue(calls.calls.toString(), calls.calls.contains("max 4") && calls.calls.contains("min 2"));
        // typing below the minimum is put back to it
        view.numberET.setText("1");
        assertEquals("2", view.numberET.getText().toString());
    }

    @Test
    public void batchStepperStepsByTheSplitQuantityWithinItsLimits() {
        BatchNumberView view = new BatchNumberView(WidgetsHost.start());
        Calls calls = new Calls();
        view.setBreakUpQuantity(6);
        view.setMinNumber(2);   // 12
        view.setMaxNumber(3);   // 18
        view.setCurrentNumber(0);
        // The listener is attached after all setters, and the exact call list below shows the
        // setup itself recorded nothing.
        view.setOnNumberChangeListener(calls);

        view.btn_batch_number_plus.performClick();   // 6 is raised to the minimum
        assertEquals(12, view.getCurrentNumber());
        view.btn_batch_number_plus.performClick();
        view.btn_batch_number_plus.performClick();   // 24 is cut back to the maximum
        assertEquals(18, view.getCurrentNumber());
        assertEquals("18", view.et_batch_number.getText().toString());
        view.btn_batch_number_minus.performClick();
        view.btn_batch_number_minus.performClick();  // 6 is below 12: back to the shown minimum 0
        assertEquals(0, view.getCurrentNumber());
        // Traced: plus from 0 gives 6, raised to 12; plus gives 18; plus gives 24, cut back with
        // max 18 and change 18; minus gives 12; minus gives 6, below 12, so min 12 is reported and
        // then change 0.
        assertEquals("[change 12, change 18, max 18, change 18, change 12, min 12, change 0]", calls.calls.toString());
    }

    @Test
    public void countDownCountsAndALaterSetTimeTakesItsOwnDuration() {
        CountDownTimeTextView view = new CountDownTimeTextView(WidgetsHost.start());
        final List<String> events = new ArrayList<>();
        CountDownTimeTextView.OnTimeListener listener = new CountDownTimeTextView.OnTimeListener() {
            @Override
            public void onTick() {
                events.add("tick");
            }

            @Override
            public void onFinish() {
                events.add("finish");
            }
        };
        // A five-second span with 0 as the third argument; after 1.5 s the text shows 3 or 4
        // seconds left, allowing for where the tick falls.
        view.setTime("2026-01-01 10:00:00", "2026-01-01 10:00:05", 0, listener);
        idle(1500);
        assertTrue(view.getText().toString(), view.getText().toString().matches(" 00  :  0[34] "));
        assertEquals(View.VISIBLE, view.getVisibility());

        // ten minutes now: after 6 s it still runs
        view.setTime("2026-01-01 10:00:00", "2026-01-01 10:00:00", 10, listener);
        idle(6000);
        assertEquals(View.VISIBLE, view.getVisibility());
        // After 6 s the text begins with 09 : 5, so ten minutes are counting, and no finish was
        // recorded even though the first five-second span has long ended.
        assertTrue(view.getText().toString(), view.getText().toString().startsWith(" 09  :  5"));
        assertTrue(!events.contains("finish"));
        // Running past the ten minutes hides the view, and finish is the last event.
        idle(10 * 60 * 1000);
        assertEquals(View.GONE, view.getVisibility());
        assertEquals("finish", events.get(events.size() - 1));
    }

    @Test
    public void activityCountdownTurnsFromNotStartedToRunning() {
        TimeCountDownTextView view = new TimeCountDownTextView(WidgetsHost.start());
        final List<String> changes = new ArrayList<>();
        view.setTimeStateChangeListener((from, to) -> changes.add(from + ">" + to));
        // The first time is the current time, the start is 3 s later and the end an hour later,
        // which the readings below bear out.
        view.setText("2026-01-01 10:00:00", "2026-01-01 10:00:03", "2026-01-01 11:00:00");
        idle(1100);
        assertEquals(TimeCountDownTextView.ActiveTimeState.未开始.state, view.getActiveTimeState());
        // After 1.1 s, under two seconds remain until the start, shown with zero days.
        assertTrue(view.getText().toString(), view.getText().toString().contains("00 天 00 : 00 : 0"));

        idle(3000);
        // After 4.1 s the start has passed: the listener saw one change, 未开始 to 进行中, and the text
        // counts down to the end, about 59 minutes 56 seconds away.
        assertEquals(TimeCountDownTextView.ActiveTimeState.进行中.state, view.getActiveTimeState());
        assertEquals("[" + TimeCountDownTextView.ActiveTimeState.未开始.state + ">"
                + TimeCountDownTextView.ActiveTimeState.进行中.state + "]", changes.toString());
        assertTrue(view.getText().toString(), view.getText().toString().contains("00 : 59 : 5"));
    }

    @Test
    public void codeBoxesTakeAPastedCodeOneDigitEach() {
        CodeWidget widget = new CodeWidget(WidgetsHost.start());
        final List<String> over = new ArrayList<>();
        widget.setShow(new CodeWidget.OnCodeWidgetListener() {
            @Override
            public void onPromotionCodeInputOver(String input) {
                over.add(input);
            }

            @Override
            public void onPromotionCodeInputClear() {
                over.add("clear");
            }
        });
        // Pasting six digits puts one digit in each box and reports the full code through
        // onPromotionCodeInputOver.
        widget.pasteCode("123456");
        // The first box's EditText is the first child of the first child of layout_code_add.
        EditText first = (EditText) ((android.view.ViewGroup) ((android.view.ViewGroup) widget.findViewById(
                com.alvovo.vellalix.R.id.layout_code_add)).getChildAt(0)).getChildAt(0);
        assertEquals("1", first.getText().toString());
        assertEquals("123456", over.get(over.size() - 1));
        // reInput empties the boxes and reports onPromotionCodeInputClear last.
        widget.reInput();
        assertEquals("", first.getText().toString());
        assertEquals("clear", over.get(over.size() - 1));
    }
}
