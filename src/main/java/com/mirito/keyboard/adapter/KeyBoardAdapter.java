/*
 * Supplies the twelve cells of a number keypad grid from a shared list of maps, each holding its
 * label under the key "name". Views are recycled through a ViewHolder tag, and fixed positions
 * pick the look: position 9 gets a grey background, position 11 is the delete key, and every other
 * position shows its label as text.
 */
package com.mirito.keyboard.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mirito.keyboard.R;

import java.util.ArrayList;
import java.util.Map;

/**
 * 自定义数字键盘布局
 * */
public class KeyBoardAdapter extends BaseAdapter {

	private ArrayList<Map<String, String>> valueList;

	private Context context;

	/**
	 * The list is kept by reference, not copied, so the owner can refill it in place and call
	 * notifyDataSetChanged.
	 */
	public KeyBoardAdapter(Context context, ArrayList<Map<String, String>> valueList) {
		this.context = context;
		this.valueList = valueList;
	}

	@Override
	public int getCount() {
		return valueList.size();// 返回数组的长度
	}

	@Override
	public Object getItem(int position) {
		return valueList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;

		// A view is inflated and its holder stored as the tag only when nothing is recycled; a
		// recycled view reuses that holder, so findViewById runs once per view.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.grid_item_number_keyboard,
					null);
			holder = new ViewHolder();
			holder.keyText = (TextView) convertView.findViewById(R.id.btn_keys);// 得到关键字钮的ID
			holder.deleteLayout = (RelativeLayout) convertView.findViewById(R.id.imgDelete);// 得到删除建的ID
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();// 缓存
		}

		// The checks assume the twelve-entry list built by NumberKeyboardView, where index 9 holds
		// "." or an empty label and index 11 has an empty label.
		if (position == 9) {
			holder.deleteLayout.setVisibility(View.INVISIBLE);
			holder.keyText.setVisibility(View.VISIBLE);
			holder.keyText.setText(valueList.get(position).get("name"));// 设置关键字上面的数字
			holder.keyText.setBackgroundColor(Color.parseColor("#e0e0e0"));
		} else if (position == 11) {
			// The delete key hides its text and shows the delete layout, so its empty label is
			// never displayed.
			holder.keyText.setBackgroundResource(R.drawable.keyboard_delete_img);
			holder.deleteLayout.setVisibility(View.VISIBLE);
			holder.keyText.setVisibility(View.INVISIBLE);
		} else {
			holder.deleteLayout.setVisibility(View.INVISIBLE);
			holder.keyText.setVisibility(View.VISIBLE);
			holder.keyText.setText(valueList.get(position).get("name"));// 设置关键字上面的数字
		}
		return convertView;// 返回视图
	}

	public final class ViewHolder {
		// 关键字
		public TextView keyText;
		// 删除键
		public RelativeLayout deleteLayout;
	}

}
