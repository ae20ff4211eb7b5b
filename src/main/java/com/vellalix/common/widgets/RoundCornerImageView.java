/*
 * An ImageView that clips bitmap content to a rounded rectangle whose radius is set in dp. onDraw
 * draws a rounded mask into an offscreen layer. It then lets the normal image draw pass through an
 * SRC_IN transfer mode, so only pixels inside the mask remain. Non-bitmap drawables, a zero
 * radius, and any exception or error during the masked draw fall back to the plain draw.
 */
package com.vellalix.common.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoundCornerImageView extends AppCompatImageView {

	/**
	 * Corner radius in dp, converted to pixels on each draw.
	 */
	public int cRadius=5;
  public RoundCornerImageView(Context context){
    super(context);
    init();
  }

  public RoundCornerImageView(Context context, AttributeSet attrs, int defStyle){
    super(context, attrs, defStyle);
    init();
  }

  public RoundCornerImageView(Context context, AttributeSet attrs){
    super(context, attrs);
    init();
  }
  private void init(){
      setScaleType(ImageView.ScaleType.CENTER_INSIDE);
  }


	@Override
	public void setImageResource(int resId){
      super.setImageResource(resId);
  }

	public void setCRadius(int paramRadius){
  	cRadius=paramRadius;
  }
	@Override
	protected void onDraw(Canvas canvas){
		Drawable drawable =getDrawable();
		// Converted with screen density, e.g. 5 dp at density 3 gives 15 px.
		float radius=cRadius* getContext().getResources().getDisplayMetrics().density;

		if (drawable instanceof BitmapDrawable && radius > 0){
			// 圆角矩形
            try{
			   BitmapDrawable bd=(BitmapDrawable)drawable;

				// The mask is drawn with the drawable's own paint because super.onDraw draws the
				// BitmapDrawable with that same paint, which is what makes the SRC_IN mode apply
				// to the bitmap.
				Paint paint=bd.getPaint(); 
				RectF rect=new RectF(0, 0, getWidth(), getHeight());

				int saveCount=canvas.saveLayer(rect, null);
				paint.setAntiAlias(true);
				canvas.drawARGB(0, 0, 0, 0);
				paint.setColor(0xFFFFFFFF);

				canvas.drawRoundRect(rect, radius, radius, paint);
				Xfermode mode=paint.getXfermode();
				paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

				super.onDraw(canvas);

				// The previous mode is put back before the layer is restored, so later draws of
				// this drawable are not masked.
				paint.setXfermode(mode);
				canvas.restoreToCount(saveCount); 

				// Clears the background on every masked draw, so a background set on this view
				// does not survive the first rounded draw.
				this.setBackgroundResource(0); 
            } catch (Exception | Error e){
                super.onDraw(canvas);
            }
		}else{
			super.onDraw(canvas);
		}
	}
}
