package com.alvovo.tools.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.Log;

import com.alvovo.tools.net.NetworkValidator;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageCompress {

	public static void calculateInSampleSize(BitmapFactory.Options options,
			int reqWidth, int reqHeight) {

		// Height and width of the original image
		float width = options.outWidth;
		float height = options.outHeight;

		// Computing scaling: shorter side of the image over shorter requested side
		int inSampleSize;

		inSampleSize = (int) Math
				.ceil((width > height ? height
						: width)
						/ (reqWidth > reqHeight ? reqHeight
								: reqWidth));

		options.inSampleSize = 1;

		if (inSampleSize > 1) {
			options.inSampleSize = inSampleSize;

		}
	}

	/**
	 * Decodes an image file with a target size chosen by network type
	 *    
	 * @param context Context
	 * @param imagePath path of the image file
	 * @return sampled Bitmap
	 */
	public static Bitmap loadCompressedBitmap(Context context, String imagePath) {
		int reqWidth;
		int reqHeight;
		int networkType = NetworkValidator.getNetworkType(context.getApplicationContext());
		if (networkType == 1) {
			reqHeight = 800;
			reqWidth = 480;
		} else {
			reqHeight = 480;
			reqWidth = 320;
		}
		return decodeSampledBitmap(imagePath, reqWidth, reqHeight);
	}

	/**
	 * Decodes an image file sampled down to the requested size
	 *    
	 * @param imagePath path of the image file
	 * @param reqWidth want to compress the picture width
	 * @param reqHeight want to compress the image height
	 * @return sampled Bitmap
	 */
	public static Bitmap decodeSampledBitmap(String imagePath, int reqWidth,
			int reqHeight) {

		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(imagePath, options);
		calculateInSampleSize(options, reqWidth, reqHeight);
		options.inJustDecodeBounds = false;

		return  BitmapFactory.decodeFile(imagePath, options);

	}
	
	/**
	 * Decodes an image file, samples it to the given size and compresses it
	 * as JPEG to at most kb kilobytes
	 */  
	@TargetApi(12)
	public static Bitmap decodeCompressedFile(String path, int size, int kb) {
		
		Bitmap bitmap = BitmapFactory.decodeFile(path);
		if(bitmap.getByteCount() < kb) {
			return bitmap;
		}else {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(path, options);
			calculateInSampleSize(options, size, size);
			options.inJustDecodeBounds = false;
			Bitmap bit = BitmapFactory.decodeFile(path, options);
			
			ByteArrayOutputStream o = new ByteArrayOutputStream();
			bit.compress(Bitmap.CompressFormat.JPEG, 100,o);
			int qualit = 100;
			while (o.toByteArray().length >  (kb * 1024)) {  
		        o.reset();//reset accumulates a buffer
		        bit.compress(Bitmap.CompressFormat.JPEG, qualit, o); 
		        if(qualit <= 10){
		        	o.reset();
		        	bit.compress(Bitmap.CompressFormat.JPEG, qualit, o);
		        	break;
		        }
		        qualit -= 5;
		    }
			byte[] byteArray = o.toByteArray();
			InputStream inputStream = new ByteArrayInputStream(byteArray);
			return BitmapFactory.decodeStream(inputStream);
		}
	}

	/**
	 * Scales the bitmap to size x size and compresses it as JPEG to at most
	 * kb kilobytes
	 */
	public static Bitmap scaleBitmap(Bitmap bitmap, int size, int kb) {

		if (bitmap != null) {
			int width = bitmap.getWidth();
			int height = bitmap.getHeight();
			float scaleWidth = ((float) size) / width;
			float scaleHeight = ((float) size) / height;
			Matrix matrix = new Matrix();
			matrix.postScale(scaleWidth, scaleHeight);
			Bitmap resuBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height,
					matrix, true);
			
			ByteArrayOutputStream o = new ByteArrayOutputStream();
			resuBitmap.compress(Bitmap.CompressFormat.JPEG, 100,o);//100 not compressed 
			int qualit = 100;
			while (o.toByteArray().length >  (kb * 1024)) {  
		        o.reset();//reset accumulates a buffer
		        resuBitmap.compress(Bitmap.CompressFormat.JPEG, qualit, o); 
		        if(qualit <= 10){
		        	o.reset();
		        	resuBitmap.compress(Bitmap.CompressFormat.JPEG, qualit, o);
		        	break;
		        }
		        qualit -= 5;
		    }
			byte[] byteArray = o.toByteArray();
			InputStream inputStream = new ByteArrayInputStream(byteArray);
			Bitmap map = BitmapFactory.decodeStream(inputStream);
			Log.d("Image size", "width:"+map.getWidth()+";height:"+map.getHeight()+",size:"+o.toByteArray().length);
			return map ;
		} else {
			return null;
		}

	}

	/**
	 * Saves the bitmap as JPEG to the path, recycles it and decodes the saved file
	 */
	public static Bitmap compressAndSave(Context context, Bitmap bitMap, String path) throws Exception {
		File file = new File(path);
		if(file.exists()) {
			file.delete();
		}
		File f = new File(path);
		BufferedOutputStream fos = new BufferedOutputStream(new FileOutputStream(f));
		int quality = getCompressQuality(context.getApplicationContext(),bitMap);
		bitMap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
		fos.flush();
		fos.close();
		if (bitMap != null && !bitMap.isRecycled()) {
			bitMap.recycle(); 
		}
		return BitmapFactory.decodeFile(path);
	}

	@SuppressWarnings("static-access")
	public static int getCompressQuality(Context context, Bitmap bitMap) {
		int quality = 100;
		int size = 100;
		ByteArrayOutputStream o = new ByteArrayOutputStream();
		bitMap.compress(Bitmap.CompressFormat.JPEG, 100, o);// 100 not compressed
		int wifi = NetworkValidator.getNetworkType(context.getApplicationContext());
		if(wifi == 1){
			size = 100;
		}else{
			size = 30;
		}
		while (o.toByteArray().length / 1024 > size) {  
	        o.reset();//reset accumulates a buffer
	        bitMap.compress(Bitmap.CompressFormat.JPEG, quality, o); 
	        if(quality <= 10){
	        	o.reset();
	        	break;
	        }
	        quality -= 10;
	    }
		try {
			o.flush();
			o.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return quality;
	}
	
	/**
	 * @param bitMap you want to compress bitmap
	 * @param size   maximum size in kilobytes
	 * @param path   to save the picture path 
	 * @return boolean pictures returns true to be stored in the specified path 
	 */
	@SuppressWarnings("resource")
	public static boolean saveBitmapToFile(Bitmap bitMap,  int size, String path) {
		boolean flag = false;
		int quality = 100;
		ByteArrayOutputStream o = new ByteArrayOutputStream();
		bitMap.compress(Bitmap.CompressFormat.JPEG, 100, o);// 100 not compressed
		while (o.toByteArray().length > size * 1024) {  
	        o.reset();//reset accumulates a buffer
			if(quality <= 10){
				o.reset();
				break;
			}else{
				quality -= 10;
			}
			bitMap.compress(Bitmap.CompressFormat.JPEG, quality, o);
	    }
		o.reset();//reset accumulates a buffer
		try {
			o.close();
		} catch (IOException e1) {
		}
		try {
			FileOutputStream fos = new FileOutputStream(path);
			bitMap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
			fos.flush();
			fos.close();
			flag = true;
		} catch (FileNotFoundException e) {
			flag = false;
		} catch (IOException e) {
			flag = false;
		} finally{
			if (!bitMap.isRecycled()) {
				bitMap.recycle(); 
			}
		}
		return flag;
	}
	
	/**
	 * Saves image bytes to a file, compressing them as JPEG when larger than size
	 * @param bufWithSize - Picture bytes
	 * @param size - Size of image compression in kilobytes
	 * @param cagetory - Directory
	 * @param path - File name
	 * @return - Successful Or Failed Save
	 */
	public static boolean saveBytesAsFile(byte []bufWithSize, int size, String cagetory,
			String path) throws IOException {
		 boolean ret = false;
		 if(bufWithSize != null){
			 // Compress
			 File file = new File(cagetory, path);
			 FileOutputStream outputStream = new FileOutputStream(file);
			 try {
				if(bufWithSize.length > size  * 1024){
					Bitmap m;
					try {
						m = BitmapFactory.decodeByteArray(bufWithSize,
								0, bufWithSize.length);
					} catch (OutOfMemoryError e) {
						BitmapFactory.Options opts = new BitmapFactory.Options();
						opts.inJustDecodeBounds = true;
						BitmapFactory.decodeByteArray(bufWithSize,
								0, bufWithSize.length, opts);

						// Computing scaling
						calculateInSampleSize(opts, 480, 800);
						opts.inJustDecodeBounds = false;
						m = BitmapFactory.decodeByteArray (bufWithSize, 0,
								bufWithSize.length, opts);
					}
					ByteArrayOutputStream o = new ByteArrayOutputStream();
					int qualit = 90;
					m.compress(Bitmap.CompressFormat.JPEG, qualit, o);
					while (o.toByteArray().length > size * 1024) {  
				        o.reset();//reset accumulates a buffer
				        if(qualit <= 10){
				        	break;
				        }else{
				        	qualit -= 10;
				        }
				        m.compress(Bitmap.CompressFormat.JPEG, qualit, o);  
				    }
					o.reset();//reset accumulates a buffer
					o.close();
					m.compress(Bitmap.CompressFormat.JPEG, qualit, outputStream);
					outputStream.flush();
					outputStream.close();
					m.recycle();
					ret = true;
					} else{
						outputStream.write(bufWithSize);
						ret = true;
						outputStream.close();
					}
			 } finally {
				 outputStream.close();
			 }
			 }
		return ret;
	}
}
