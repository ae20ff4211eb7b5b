/*
 * Draws a custom numeric keypad in a GridView and types into an EditText in place of the system
 * soft keyboard. The constructor reads the inputType and random attributes, builds a twelve-entry
 * label list, hands that same list to KeyBoardAdapter and loads the slide animations. bindEditText
 * then suppresses the soft keyboard and wires clicks so digits append, position 9 adds at most one
 * decimal point, the delete key trims one character and the back layout hides the keypad.
 * setInputType and setRandom rebuild the list in place and refresh the adapter.
 */
package com.mirito.keyboard.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.mirito.keyboard.R;
import com.mirito.keyboard.adapter.KeyBoardAdapter;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * 数字键盘
 */
public class NumberKeyboardView extends RelativeLayout {
	// 数字键盘的值集合
	private ArrayList<Map<String, String>> valueList;
	// GridView键盘
	private GridView gridView;
	// 点击隐藏键盘的布局
	private RelativeLayout layoutBack;
	// grid的适配器
	private KeyBoardAdapter adapter;

	/**
	 * These values match the numberkeyboard_inputType attribute read in the constructor; decimal
	 * mode puts "." at position 9, integer mode leaves it blank.
	 */
	public static final int INPUT_TYPE_DECIMAL = 0;
	public static final int INPUT_TYPE_INTEGER = 1;

	private int inputType = INPUT_TYPE_DECIMAL;

	// 是否随机数字
	private boolean random = false;
	/**
	 * Holds the digits 0 to 9 not yet placed while a random layout is drawn; each draw removes
	 * one, so it is empty again when initValueList ends.
	 */
	private SparseIntArray numberPool = new SparseIntArray();
	Context context;

	private Animation inAnimation;
	private Animation outAnimation;

	public NumberKeyboardView(Context context) {
		this(context, null);
	}

	public NumberKeyboardView(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (attrs != null) {
			// The attributes are read before the list is built, because initValueList depends on
			// both inputType and random.
			TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NumberKeyboardView);

			inputType = a.getInteger(R.styleable.NumberKeyboardView_numberkeyboard_inputType, INPUT_TYPE_DECIMAL);
			random = a.getBoolean(R.styleable.NumberKeyboardView_numberkeyboard_random, false);

			a.recycle();
		}

		this.context = context;
		View view = View.inflate(context, R.layout.layout_number_keyboard, null);
		valueList = new ArrayList<Map<String, String>>();
		layoutBack = (RelativeLayout) view.findViewById(R.id.layoutBack);
		gridView = (GridView) view.findViewById(R.id.gv_keybord);

		// The list must exist before initAdapter, which passes this same instance to the adapter.
		initValueList();
		initAdapter();
		addView(view);
		initAnimations();
	}

	private void initAnimations() {
		inAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.keyboard_push_bottom_in);
		outAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.keyboard_push_bottom_out);
	}

	/**
	 * 隐藏body键盘
	 */
	public RelativeLayout getLayoutBack() {
		return layoutBack;
	}

	/**
	 * 获取数字键盘的值集合
	 */
	public ArrayList<Map<String, String>> getValueList() {
		return valueList;
	}

	/**
	 * 初始化数字键盘的值集合（可随机）
	 */
	private void initValueList() {
		// Appends twelve maps for positions 0 to 11: positions 0–8 get 1–9 or random digits,
		// position 9 gets getLeftBottomValue, position 10 gets 0 or the last random digit, and
		// position 11 an empty label for delete. It only appends, so callers clear the list first.
		if (random) {
			for (int i = 0; i < 10; i++) {
				numberPool.put(i, i);
			}
		}
		for (int i = 1; i < 13; i++) {
			Map<String, String> map = new HashMap<String, String>();
			if (i < 10) {
				if (random) {
					// A random layout makes exactly ten draws, nine for positions 0 to 8 and one
					// for position 10, so every digit appears once; the first draw picks from a
					// pool of 10, the last from a pool of 1.
					int index = new Random().nextInt(numberPool.size());
					map.put("name", String.valueOf(numberPool.valueAt(index)));
					numberPool.removeAt(index);

				} else {
					map.put("name", String.valueOf(i));
				}

			} else if (i == 10) {
				map.put("name", getLeftBottomValue());

			} else if (i == 11) {
				if (random) {
					int index = new Random().nextInt(numberPool.size());
					map.put("name", String.valueOf(numberPool.valueAt(index)));
					numberPool.removeAt(index);

				} else {
					map.put("name", String.valueOf(0));
				}

			} else if (i == 12) {
				map.put("name", "");
			}
			valueList.add(map);
		}
	}

	private String getLeftBottomValue() {
		return inputType == INPUT_TYPE_DECIMAL ? "." : "";
	}

	public GridView getGridView() {
		return gridView;
	}

	/**
	 * 为grid设置适配器
	 */
	private void initAdapter() {
		adapter = new KeyBoardAdapter(context, valueList);
		gridView.setAdapter(adapter);
	}

	/**
	 * 监听editText的函数
	 */
	public void bindEditText(final EditText editText) {
		// A null EditText leaves the keypad unbound. On API 10 and lower the field's input type is
		// cleared; above that the window keeps the soft keyboard hidden and
		// setShowSoftInputOnFocus(false) is called through reflection, with any failure only
		// printed. The cast needs the view's context to be an Activity.
		if (editText != null) {
			// 隐藏系统键盘
			if (Build.VERSION.SDK_INT <= 10) {
				editText.setInputType(InputType.TYPE_NULL);
			} else {
				((Activity) getContext()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
				try {
					Class<TextView> cls = TextView.class;
					Method method = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
					method.setAccessible(true);
					method.invoke(editText, false);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			// 点击“隐藏”，显示布局隐藏
			layoutBack.setOnClickListener(new OnClickListener() {
				@Override
				@SensorsDataInstrumented
				public void onClick(View v) {
					// Plays the slide-out animation and hides the whole keypad; tapping the
					// EditText shows it again.
					startAnimation(outAnimation);
					setVisibility(View.GONE);
					SensorsDataAutoTrackHelper.trackViewOnClick(v);
				}
			});
			gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				@SensorsDataInstrumented
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// Positions 0–8 and 10 are digit keys: the label is appended to the trimmed
					// text and the cursor moved to the end. Example: text "12" and position 10
					// labelled "0" give "120".
					if (position < 11 && position != 9) { // 点击0~9按钮
						String amout = editText.getText().toString().trim() + valueList.get(position).get("name");

						editText.setText(amout);
						Editable ea = editText.getText();
						editText.setSelection(ea.length());

					} else {

						// In integer mode position 9 has an empty label and is ignored here; in
						// decimal mode a second "." is refused, so "3.5" stays "3.5".
						if (position == 9 && (inputType == INPUT_TYPE_DECIMAL)) { // 点击"."
							String amout = editText.getText().toString().trim();
							if (!amout.contains(".")) {
								amout = amout + valueList.get(position).get("name");

								editText.setText(amout);
								Editable ea = editText.getText();
								editText.setSelection(ea.length());
							}
						}
						// Drops the last character of the trimmed text and does nothing when the
						// text is empty.
						if (position == 11) { // 点击退格键
							String amout = editText.getText().toString().trim();
							if (amout.length() > 0) {
								amout = amout.substring(0, amout.length() - 1);

								editText.setText(amout);
								Editable ea = editText.getText();
								editText.setSelection(ea.length());
							}
						}
					}
					SensorsDataAutoTrackHelper.trackListView(parent, view, position);
				}
			});
			gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

				@Override
				public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
					// A long press on delete clears the field; returning false leaves the event
					// unconsumed.
					if (position == 11) {
						editText.setText("");
					}
					return false;
				}
			});
			editText.setOnClickListener(new OnClickListener() {
				@Override
				@SensorsDataInstrumented
				public void onClick(View v) {
					// Shows the keypad with the slide-in animation each time the field is tapped.
					setFocusable(true);
					setFocusableInTouchMode(true);
					startAnimation(inAnimation);
					setVisibility(View.VISIBLE);
					SensorsDataAutoTrackHelper.trackViewOnClick(v);
				}
			});

		}
	}

	public void setInputType(int inputType) {
		this.inputType = inputType;
		// The list is cleared and refilled in place because the adapter holds this same instance;
		// notifyDataSetChanged then redraws the grid.
		valueList.clear();
		initValueList();
		adapter.notifyDataSetChanged();
	}

	public void setRandom(boolean random) {
		this.random = random;
		// Same in-place rebuild; with random on, each call draws a fresh digit order.
		valueList.clear();
		initValueList();
		adapter.notifyDataSetChanged();
	}

}
